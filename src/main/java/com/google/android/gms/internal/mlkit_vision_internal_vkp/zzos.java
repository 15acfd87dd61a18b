package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzos extends zzaqk implements zzarw {
    static final zzos zzb;
    private int zze;
    private zzrp zzf;
    private zzsm zzg;
    private long zzh;
    private float zzi;
    private zzrl zzj;

    static {
        zzos detectionResultField = new zzos();
        zzb = detectionResultField;
        zzaqk.zzN(zzos.class, detectionResultField);
    }

    private zzos() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Each call shifts i down by one: i=3 returns the zzM result, i=4 a new zzos, i=5 a zzor
        // built from null, i=6 zzb; others return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new zzos();
            case 4:
                return new zzor((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
