/*
 * Message type nesting a zzrp, a zzza, a zzrl and a zzrg, plus two ints. It shares a single
 * default instance registered at class load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzte extends zzaqk implements zzarw {
    static final zzte zzb;

    private int zze;

    private zzrp zzf;

    private zzza zzg;

    private zzrl zzh;

    private zzrg zzi;

    private int zzj;

    private int zzk;

    static {
        zzte instance = new zzte();
        zzb = instance;
        zzaqk.zzN(zzte.class, instance);
    }

    private zzte() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 3 builds the schema from a seven-entry array with no helper objects. Code 4 gives a
        // new zzte whose nested fields start as null, 5 a zztd and 6 the default. Other codes give
        // null, except 1, which gives byte 1.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", "", "", ""};
                return zzM(zzb,
                        "", objs);
            case 3:
                return new zzte();
            case 4:
                return new zztd(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
