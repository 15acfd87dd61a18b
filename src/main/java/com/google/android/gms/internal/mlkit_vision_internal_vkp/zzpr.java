package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpr extends zzaqk implements zzarw {
    static final zzpr zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    static {
        zzpr contourInfoField = new zzpr();
        zzb = contourInfoField;
        zzaqk.zzN(zzpr.class, contourInfoField);
    }

    private zzpr() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=1 returns byte 1, i=4 a new zzpr, i=5 a zzpq built from null, i=6 the shared zzb;
        // unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzpr();
            case 4:
                return new zzpq((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
