/*
 * Holds an int, a zzama, a double and a boolean behind a shared default instance zzb. The zzb
 * method returns the byte 1 for request 1 and goes through zzM for request 3. Requests 4, 5 and 6
 * return a new zzamc, a new zzamb and zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzamc extends zzaqk implements zzarw {
    private zzamc() {}

    private int zze;
    private zzama zzf;
    private double zzg;
    private boolean zzh;

    static final zzamc zzb;
    static {
      zzb = new zzamc();
      zzN(zzamc.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 2:
          Object[] objects = new Object[] {"", "", "", ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzamc();
        case 4:
          return new zzamb(null);
        case 5:
          return zzb;
        default:
          return null;
      }
    }

}
