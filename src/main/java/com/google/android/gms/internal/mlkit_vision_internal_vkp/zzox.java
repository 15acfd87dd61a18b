package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzox extends zzaqk implements zzarw {
    static final zzox zzb;
    private int zze;
    private long zzf;
    private zzyv zzg;
    private int zzh;
    private int zzi;

    static {
        zzox trackingInfoField = new zzox();
        zzb = trackingInfoField;
        zzaqk.zzN(zzox.class, trackingInfoField);
    }

    private zzox() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=3 passes zzM an array that includes zzvi.zza and zzqv.zza, i=4 makes a new zzox, i=5 a
        // zzow and i=6 returns zzb; other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", "", zzvi.zza, "", zzqv.zza});
            case 3:
                return new zzox();
            case 4:
                return new zzow((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
