/*
 * Message type with two ints, whose schema array carries zzqv.zza. One default instance is created
 * and registered in the static block.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zztc extends zzaqk implements zzarw {
    static final zztc zzb;

    private int zze;

    private int zzf;

    static {
        zztc instance = new zztc();
        zzb = instance;
        zzaqk.zzN(zztc.class, instance);
    }

    private zztc() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Shifted by one: code 1 gives byte 1, 3 the schema, 4 a fresh zztc, 5 a zztb and 6 zzb.
        // Code 2 and unknown codes give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", zzqv.zza};
                return zzM(zzb, "", objs);
            case 3:
                return new zztc();
            case 4:
                return new zztb(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
