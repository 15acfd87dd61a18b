/*
 * Holds an int and null zzrp, zzph and zzrl references, and keeps one default instance registered
 * through zzN when the class loads; zzb hands out that instance or new objects.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpv extends zzaqk implements zzarw {
    static final zzpv zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    private zzpv() {
        this.zzf = null;
        this.zzg = null;
        this.zzh = null;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // After the shift, method 1 gives the byte 1, 4 a new zzpv, 5 a zzpu wrapping the default,
        // 6 the default, and anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzpv();
            case 4:
                return new zzpu(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzpv defaultInstance = new zzpv();
        zzb = defaultInstance;
        zzN(zzpv.class, defaultInstance);
    }
}
