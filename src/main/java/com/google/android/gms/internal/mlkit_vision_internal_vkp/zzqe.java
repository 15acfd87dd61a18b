/*
 * Keeps three ints and a long, zero-initialised, with a static default instance registered through
 * zzN at class load. zzb returns the byte 1, a new zzqe, a zzqd or the default, depending on
 * method.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqe extends zzaqk implements zzarw {
    static final zzqe zzb;
    private int zze;
    private int zzf;
    private long zzg;
    private int zzh;

    private zzqe() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzqv.zza comes last, after four strings, in the array given to zzM.
                Object[] objects = {"", "", "", "", zzqv.zza};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqe();
            case 4:
                return new zzqd(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqe defaultInstance = new zzqe();
        zzb = defaultInstance;
        zzN(zzqe.class, defaultInstance);
    }
}
