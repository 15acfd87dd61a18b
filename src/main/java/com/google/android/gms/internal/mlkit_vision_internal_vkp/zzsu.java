/*
 * Message type with an int, a float and two more ints. Its schema array includes zzst.zza, and one
 * default instance is registered when the class loads.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsu extends zzaqk implements zzarw {
    static final zzsu zzb;

    private int zze;

    private int zzf;

    private float zzg;

    private int zzh;

    private int zzi;

    static {
        zzsu instance = new zzsu();
        zzb = instance;
        zzaqk.zzN(zzsu.class, instance);
    }

    private zzsu() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // After the shift by one: 1 returns byte 1 and 3 the schema. 4 returns a new zzsu, 5 a
        // zzss and 6 the shared default. Other codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", zzst.zza, "", "", ""};
                return zzM(zzb,
                        "", objs);
            case 3:
                return new zzsu();
            case 4:
                return new zzss(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
