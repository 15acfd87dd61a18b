/*
 * Holds an int and six longs, all zero after the empty constructor. The static block builds and
 * registers the default; zzb answers method 1 with the byte 1, 4 with a new zzqu, 5 with a zzqt
 * wrapping the default, 6 with the default, and null otherwise.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqu extends zzaqk implements zzarw {
    static final zzqu zzb;
    private int zze;
    private long zzf;
    private long zzg;
    private long zzh;
    private long zzi;
    private long zzj;
    private long zzk;

    private zzqu() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqu();
            case 4:
                return new zzqt(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqu defaultInstance = new zzqu();
        zzb = defaultInstance;
        zzN(zzqu.class, defaultInstance);
    }
}
