package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzoq extends zzaqk implements zzarw {
    static final zzoq zzb;
    private int zze;
    private int zzf;

    static {
        zzoq pairMessageField = new zzoq();
        zzb = pairMessageField;
        zzaqk.zzN(zzoq.class, pairMessageField);
    }

    private zzoq() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=1 returns byte 1, i=3 hands zzM the shared instance and an array ending in zzqv.zza,
        // i=6 returns zzb, and unlisted values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", zzqv.zza});
            case 3:
                return new zzoq();
            case 4:
                return new zzop((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
