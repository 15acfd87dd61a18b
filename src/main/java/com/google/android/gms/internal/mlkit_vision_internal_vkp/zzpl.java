package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpl extends zzaqk implements zzarw {
    static final zzpl zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    static {
        zzpl labelInfoField = new zzpl();
        zzb = labelInfoField;
        zzaqk.zzN(zzpl.class, labelInfoField);
    }

    private zzpl() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=1 returns byte 1, i=4 a new zzpl, i=5 a zzpk built from null, i=6 the shared zzb;
        // unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzpl();
            case 4:
                return new zzpk((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
