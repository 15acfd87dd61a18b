/*
 * Message type with a nested zzsm, three longs, three ints and a zzaqq field. The zzaqq is filled
 * in the constructor, and one default instance is registered at class load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzse extends zzaqk implements zzarw {
    static final zzse zzb;

    private int zze;

    private zzsm zzf;

    private long zzg;

    private int zzh;

    private long zzi;

    private int zzj;

    private long zzk;

    private zzaqq zzl;

    static {
        zzse instance = new zzse();
        zzb = instance;
        zzaqk.zzN(zzse.class, instance);
    }

    private zzse() {
        // Set in the constructor, so the default and every instance from dispatch code 4 start
        // with a value from zzH() rather than null.
        zzl = zzH();
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 3 builds the schema over an array holding zzqv.zza and zzsd.zza among its entries.
        // 4 gives a new zzse, 5 a zzsc and 6 the default. Other codes give null, except 1, which
        // gives byte 1.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", zzqv.zza, "", "", zzsd.zza, "", ""};
                return zzM(zzb,
                        "", objs);
            case 3:
                return new zzse();
            case 4:
                return new zzsc(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
