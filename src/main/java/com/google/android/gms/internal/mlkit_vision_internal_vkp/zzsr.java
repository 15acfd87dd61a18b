/*
 * Message type with three ints. Its schema array carries zzvi.zza and zzqv.zza, and it shares a
 * single default instance created in the static block.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsr extends zzaqk implements zzarw {
    static final zzsr zzb;

    private int zze;

    private int zzf;

    private int zzg;

    static {
        zzsr instance = new zzsr();
        zzb = instance;
        zzaqk.zzN(zzsr.class, instance);
    }

    private zzsr() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 1 gives byte 1 and code 3 the schema from zzM. Code 4 makes a fresh zzsr, 5 a zzsq
        // and 6 returns zzb. Codes 2 and above 6 give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", zzvi.zza, "", zzqv.zza};
                return zzM(zzb, "", objs);
            case 3:
                return new zzsr();
            case 4:
                return new zzsq(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
