package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpe extends zzaqk implements zzarw {
    static final zzpe zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    static {
        zzpe regionInfoField = new zzpe();
        zzb = regionInfoField;
        zzaqk.zzN(zzpe.class, regionInfoField);
    }

    private zzpe() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=4 returns a new zzpe, i=5 a zzpd built from null, i=6 the shared zzb; i=2 and unlisted
        // values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzpe();
            case 4:
                return new zzpd((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
