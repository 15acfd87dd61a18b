/*
 * Message type with three ints. Its schema array carries zzso.zza, which admits 0 to 3, and
 * zzqv.zza. One default instance is registered at class load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsp extends zzaqk implements zzarw {
    static final zzsp zzb;

    private int zze;

    private int zzf;

    private int zzg;

    static {
        zzsp instance = new zzsp();
        zzb = instance;
        zzaqk.zzN(zzsp.class, instance);
    }

    private zzsp() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // With the code shifted by one: 1 gives byte 1, 3 the schema, 4 a new zzsp, 5 a zzsn and 6
        // the default. Any other code gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", zzso.zza, "", zzqv.zza};
                return zzM(zzb, "", objs);
            case 3:
                return new zzsp();
            case 4:
                return new zzsn(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
