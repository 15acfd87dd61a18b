/*
 * Holds two ints, a boolean and a String zzh that starts as a non-null literal rather than null.
 * zzb dispatches like the other classes here, with zzsg.zza placed third in the zzM array.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqs extends zzaqk implements zzarw {
    static final zzqs zzb;
    private int zze;
    private int zzf;
    private boolean zzg;
    /**
     * Each new instance, the default included, gets this initial value before the empty
     * constructor runs.
     */
    private String zzh = "";

    private zzqs() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", zzsg.zza, "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqs();
            case 4:
                return new zzqr(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqs defaultInstance = new zzqs();
        zzb = defaultInstance;
        zzN(zzqs.class, defaultInstance);
    }
}
