/*
 * Holds ints, booleans, a zzaty, a zzaqt list and zzk behind a shared default instance zzb. The
 * zzb method answers request 1 with the byte 1, request 3 through zzM with an array naming
 * zzall.class, and requests 4, 5 and 6 with a new zzaln, a new zzalm and zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzaln extends zzaqk implements zzarw {
    private zzaln() {
      zzg = zzJ();
      // Starts at 1, not 0, so zzb and every fresh instance report 1 until it is changed.
      zzk = 1;
    }

    private int zze;
    private int zzf;
    private int zzh;
    private boolean zzi;
    private int zzj;
    private boolean zzl;
    private zzaty zzm;
    private zzaqt zzg;
    private int zzk;

    static final zzaln zzb;
    static {
      zzb = new zzaln();
      zzN(zzaln.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 2:
          Object[] objects = new Object[] {"", "", "", zzall.class, "", "", "", "", "", ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzaln();
        case 4:
          return new zzalm(null);
        case 5:
          return zzb;
        default:
          return null;
      }
    }

}
