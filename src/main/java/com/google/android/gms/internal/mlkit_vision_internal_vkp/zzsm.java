/*
 * Message type that nests one zzsi and two zzsl values, plus an int and a boolean. It shares a
 * single default instance registered at class load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsm extends zzaqk implements zzarw {
    static final zzsm zzb;

    private int zze;

    private zzsi zzf;

    private zzsl zzg;

    private zzsl zzh;

    private boolean zzi;

    static {
        zzsm instance = new zzsm();
        zzb = instance;
        zzaqk.zzN(zzsm.class, instance);
    }

    private zzsm() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 3 builds the schema. Code 4 builds a new zzsm whose nested fields start as null.
        // Code 5 gives a zzsj and 6 the default, while 1 gives byte 1 and the rest give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", ""};
                return zzM(zzb,
                        "", objs);
            case 3:
                return new zzsm();
            case 4:
                return new zzsj(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
