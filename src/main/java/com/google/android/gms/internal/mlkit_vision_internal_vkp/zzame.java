/*
 * Holds many scalars, two zzals fields, a zzamv, byte-string fields and several lists behind a
 * shared default instance zzb. The constructor builds every list with zzJ, zzG or zzH, so none
 * starts null. The zzb method caches a byte flag zzG that request 1 returns.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzame extends zzaqk implements zzarw {
    private zzame() {
      zzG = 2;
      // zzh and zzi both start as the shared zzape.zzb value rather than null.
      zzh = zzape.zzb;
      zzi = zzape.zzb;
      zzl = zzJ();
      zzo = zzJ();
      zzp = "";
      zzq = "";
      zzr = zzJ();
      zzs = zzJ();
      // zzu starts at 1, not 0, for zzb and for every fresh instance.
      zzu = 1;
      zzA = zzJ();
      zzB = zzG();
      zzC = zzH();
    }

    private float zzD;
    private int zzE;
    private int zzF;
    private int zze;
    private zzals zzf;
    private float zzg;
    private zzals zzj;
    private int zzk;
    private boolean zzm;
    private boolean zzn;
    private int zzt;
    private float zzv;
    private float zzw;
    private float zzx;
    private int zzy;
    private zzamv zzz;
    // Cached initialization state: 2 means not yet computed.
    private byte zzG;
    private zzape zzh;
    private zzape zzi;
    private zzaqt zzl;
    private zzaqt zzo;
    private String zzp;
    private String zzq;
    private zzaqt zzr;
    private zzaqt zzs;
    private int zzu;
    private zzaqt zzA;
    private zzaqp zzB;
    private zzaqq zzC;

    static final zzame zzb;
    static {
      zzb = new zzame();
      zzN(zzame.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return zzG;
        case 2:
          // The array holds 34 entries: six are class or object references, with zzals.class
          // appearing twice, and the rest are empty strings.
          Object[] objects = new Object[] {"", "", "", "", "", "", "", "", zzamg.class, "", "", "",
            zzaob.class, "", "", zzals.class, "", zzalw.class, "", "", zzamn.zza, "", "",
            "", "", "", zzals.class, "", "", "", "", "", "", ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzame();
        case 4:
          return new zzamd(null);
        case 5:
          return zzb;
        default:
          // Request 2 or any unlisted number sets the flag to 1 for a non-null arg1 and to 0 for
          // null. A later request 1 then returns it instead of the initial 2.
          zzG = (byte) (arg1 == null ? 0 : 1);
          return null;
      }
    }

}
