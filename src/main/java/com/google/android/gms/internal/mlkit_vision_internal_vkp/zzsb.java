/*
 * Message type with two ints. Its schema array carries zzrz.zza, the check that admits only 0 and
 * 1. One default instance is created and registered at class load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsb extends zzaqk implements zzarw {
    static final zzsb zzb;

    private int zze;

    private int zzf;

    static {
        zzsb instance = new zzsb();
        zzb = instance;
        zzaqk.zzN(zzsb.class, instance);
    }

    private zzsb() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 1 returns byte 1 and 3 the schema. 4 makes a new zzsb, 5 a zzsa and 6 returns zzb.
        // 2 and unknown codes yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", zzrz.zza};
                return zzM(zzb, "", objs);
            case 3:
                return new zzsb();
            case 4:
                return new zzsa(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
