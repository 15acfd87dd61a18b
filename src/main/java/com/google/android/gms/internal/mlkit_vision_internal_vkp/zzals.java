/*
 * Holds five ints, a float and a zzamc behind a shared default instance zzb. The zzb method keeps
 * a byte flag in zzl: request 1 reads it, and unlisted requests overwrite it.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzals extends zzaqk implements zzarw {
  private zzals() {
    zzl = 2;
  }

  private int zze;
  private int zzf;
  private int zzg;
  private int zzh;
  private int zzi;
  private float zzj;
  private zzamc zzk;
  // Cached initialization state: 2 means not yet computed.
  private byte zzl;

  static final zzals zzb;
  static {
    zzb = new zzals();
    zzN(zzals.class, zzb);
  }

  @Override
  protected final Object zzb(
      int method, Object arg1, Object arg2) {
    // Dispatches on the requested message operation.
    switch (method - 1) {
      case 0:
        return zzl;
      case 2: {
        Object[] objects = new Object[] {"", "", "", "", "", "", ""};
        String info = "";
        return zzM(zzb, info, objects);
      }
      case 3: {
        return new zzals();
      }
      case 4: {
        return new zzalr(null);
      }
      case 5: {
        return zzb;
      }
      default: {
        // Reached by request 2 and any other unlisted number. A non-null arg1 stores 1 and a null
        // one stores 0, so a later request 1 returns that value instead of the initial 2.
        zzl = (byte) (arg1 == null ? 0 : 1);
        return null;
      }
    }
  }

}
