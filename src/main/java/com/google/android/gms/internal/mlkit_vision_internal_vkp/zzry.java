/*
 * Message type with an int and three floats, sharing one default instance that is created and
 * registered in the static block.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzry extends zzaqk implements zzarw {
    static final zzry zzb;

    private int zze;

    private float zzf;

    private float zzg;

    private float zzh;

    static {
        // The instance is assigned to zzb before zzN runs, so zzrx's constructors and dispatch
        // code 6 see the same object.
        zzry instance = new zzry();
        zzb = instance;
        zzaqk.zzN(zzry.class, instance);
    }

    private zzry() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // After subtracting one: 1 gives byte 1, 3 builds the schema from a four-entry array with
        // no helper objects, 4 gives a fresh zzry, 5 a zzrx and 6 the default. Other codes give
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", ""};
                return zzM(zzb, "", objs);
            case 3:
                return new zzry();
            case 4:
                return new zzrx(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
