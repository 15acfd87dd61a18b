/*
 * Holds two ints and a float behind a shared default instance zzb. The zzb method answers request
 * 3 through zzM with an array that includes zzal.zza. Request 5 returns a new zzak rather than a
 * subclass shown here.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzam extends zzaqk implements zzarw {
    private zzam() {
      // Starts at 1.0 rather than 0, so zzb and fresh instances report 1.0 until it is set.
      zzg = 1.0F;
    }

    private int zze;
    private int zzf;
    private float zzg;

    static final zzam zzb;
    static {
      zzb = new zzam();
      zzN(zzam.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 2:
          Object[] objects = new Object[] {"", "", zzal.zza, ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzam();
        case 4:
          return new zzak(null);
        case 5:
          return zzb;
        default:
          return null;
      }
    }

}
