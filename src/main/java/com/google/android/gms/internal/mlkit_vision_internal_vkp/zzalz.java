/*
 * Holds an int and two doubles behind a shared default instance zzb. The zzb method returns the
 * byte 1 for request 1 and goes through zzM for request 3. Requests 4, 5 and 6 return a new zzalz,
 * a new zzaly and zzb, and other numbers return null.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalz extends zzaqk implements
    zzarw {
  private zzalz() {}

  private int zze;
  private double zzf;
  private double zzg;

  static final zzalz zzb;
  static {
    zzb = new zzalz();
    zzN(zzalz.class, zzb);
  }

  @Override
  protected final Object zzb(
      int method, Object arg1, Object arg2) {
    // Dispatches on the requested message operation.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        String info = "";
        return zzM(zzb, info, objects);
      }
      case 3: {
        return new zzalz();
      }
      case 4: {
        return new zzaly(null);
      }
      case 5: {
        return zzb;
      }
      default: {
        return null;
      }
    }
  }

}
