/*
 * Carries four ints and a long, all left at zero by the empty constructor. Its zzb dispatch
 * matches the sibling classes, except the array handed to zzM also holds zzqb.zza and zzqv.zza.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqc extends zzaqk implements zzarw {
    static final zzqc zzb;
    private int zze;
    private int zzf;
    private int zzg;
    private long zzh;
    private int zzi;

    private zzqc() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array is rebuilt on each call; zzqb.zza in it accepts only 0, 1 or 2.
                Object[] objects = {"", "", zzqb.zza, "", "", "", zzqv.zza};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqc();
            case 4:
                return new zzqa(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqc defaultInstance = new zzqc();
        zzb = defaultInstance;
        zzN(zzqc.class, defaultInstance);
    }
}
