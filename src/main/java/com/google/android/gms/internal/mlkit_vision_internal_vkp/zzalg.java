/*
 * Holds three booleans, five strings, a zzarp and a zzaqt list behind one shared default instance
 * zzb. The zzb method maps request numbers to results: request 1 lands in case 0 and returns the
 * byte 1, 3 goes through zzM, 4 makes a new zzalg, 5 makes a zzale, 6 returns zzb, and anything
 * else gives null.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalg extends zzaqk implements zzarw {
    private zzalg() {}

    private boolean zzh;
    private boolean zzi;
    private boolean zzn;
    private zzarp zze = zzarp.zza();
    private String zzf = "";
    private String zzg = "";
    private String zzj = "";
    private String zzk = "";
    private String zzl = "";
    private zzaqt zzm = zzJ();

    static final zzalg zzb;
    static {
        // zzb is assigned before zzN is called, so zzN receives an instance whose field
        // initializers have already run.
        zzb = new zzalg();
        zzN(zzalg.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 2:
          Object[] objects = new Object[] {"", zzalf.zza, "", "", "", "", "", "", "", "", ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzalg();
        case 4:
          return new zzale(null);
        case 5:
          return zzb;
        default:
          return null;
      }
    }

}
