/*
 * Final zzaqk subclass holding strings, a long, ints, zzape and zzaqt values, and nested zzbec and
 * zzbew fields. Its zzb method handles one-based codes in the same way as zzbej, using the flag
 * zzu. Its object array names zzbej.class and zzbef.class, and code 5 returns a zzbeh built on
 * zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbek extends zzaqk implements zzarw {
    static final zzbek zzb;
    private int zze;
    private zzbec zzm;
    private zzbew zzo;
    /**
     * Holds 2 until case 1 runs, then 1 for a non-null arg0 and 0 for a null one. Case 0 returns
     * it as a Byte.
     */
    private byte zzu = 2;
    private String zzg = "";
    private String zzh = "";
    private zzaqt zzk = zzaqk.zzJ();
    private String zzl = "";
    private zzape zzn = zzape.zzb;
    private String zzp = "";
    private zzaqt zzq = zzJ();
    private zzaqt zzr = zzJ();
    private zzape zzs = zzape.zzb;
    private long zzf;
    private String zzt = "";
    private int zzi;
    private int zzj;

    private zzbek() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzu);
            case 1:
            default:
                // Unrecognized codes also land here and overwrite zzu. For example, code 0 gives
                // case -1, reaches default, and with a null arg0 sets zzu to 0.
                byte initialized = 1;
                if (arg0 == null) {
                    initialized = 0;
                }
                this.zzu = initialized;
                return null;
            case 2:
                Object[] objects = {"", "", "", zzbej.class, "", "", "", "", "", "", "", "",
                        "", "", "", "", "", zzbef.class};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbek();
            case 4:
                return new zzbeh(null);
            case 5:
                return zzb;
        }
    }

    static {
        zzbek instance = new zzbek();
        zzb = instance;
        zzaqk.zzN(zzbek.class, instance);
    }
}
