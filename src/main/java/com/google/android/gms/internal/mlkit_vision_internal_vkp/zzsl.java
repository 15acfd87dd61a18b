/*
 * Message type with an int and four booleans. One default instance is created in the static block
 * and registered with zzaqk.zzN.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsl extends zzaqk implements zzarw {
    static final zzsl zzb;

    private int zze;

    private boolean zzf;

    private boolean zzg;

    private boolean zzh;

    private boolean zzi;

    static {
        zzsl instance = new zzsl();
        zzb = instance;
        zzaqk.zzN(zzsl.class, instance);
    }

    private zzsl() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // After subtracting one: 1 returns byte 1, and 3 returns the schema built from a
        // five-entry array without helper objects. 4 returns a new zzsl, 5 a zzsk and 6 zzb. Code
        // 2 and others return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", ""};
                return zzM(zzb,
                        "", objs);
            case 3:
                return new zzsl();
            case 4:
                return new zzsk(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
