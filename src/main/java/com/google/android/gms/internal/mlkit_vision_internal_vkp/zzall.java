/*
 * Holds four ints and a string behind a shared default instance zzb. The zzb method returns the
 * byte 1 for request 1 and builds through zzM for request 3, passing zzalp.zza and zzalo.zza in
 * its object array. Requests 4, 5 and 6 return a new zzall, a new zzalk and zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzall extends zzaqk implements
    zzarw {
  private zzall() {
    zzi = "";
  }

  private int zze;
  private int zzf;
  private int zzg;
  private int zzh;
  private String zzi;

  static final zzall zzb;
  static {
    zzb = new zzall();
    zzN(zzall.class, zzb);
  }

  @Override
  protected final Object zzb(
      int method, Object arg1, Object arg2) {
    // Dispatches on the requested message operation.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[] {"", "", zzalp.zza, "", zzalo.zza, "", ""};
        String info = "";
        return zzM(zzb, info, objects);
      }
      case 3: {
        return new zzall();
      }
      case 4: {
        return new zzalk(null);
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
