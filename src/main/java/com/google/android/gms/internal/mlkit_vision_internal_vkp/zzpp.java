package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpp extends zzaqk implements zzarw {
    static final zzpp zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    static {
        zzpp landmarkInfoField = new zzpp();
        zzb = landmarkInfoField;
        zzaqk.zzN(zzpp.class, landmarkInfoField);
    }

    private zzpp() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Shifted by one, i=4 yields a new zzpp, i=5 a zzpo from null, i=6 the shared zzb; values
        // like 2 or 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzpp();
            case 4:
                return new zzpo((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
