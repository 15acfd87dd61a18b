/*
 * Holds two ints and a zzaqq obtained from zzH(). zzb dispatches like its siblings, placing
 * zzql.zza third in its zzM array, and zzqn names zzqm.class twice in its own array.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqm extends zzaqk implements zzarw {
    static final zzqm zzb;
    private int zze;
    private int zzf;
    /**
     * Runs before the constructor body for every instance, the static default included, so each
     * gets its own zzH() result.
     */
    private zzaqq zzg = zzH();

    private zzqm() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", zzql.zza, ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqm();
            case 4:
                return new zzqk(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqm defaultInstance = new zzqm();
        zzb = defaultInstance;
        zzN(zzqm.class, defaultInstance);
    }
}
