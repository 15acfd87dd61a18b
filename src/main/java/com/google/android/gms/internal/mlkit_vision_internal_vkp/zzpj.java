package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpj extends zzaqk implements zzarw {
    static final zzpj zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    static {
        zzpj boxInfoField = new zzpj();
        zzb = boxInfoField;
        zzaqk.zzN(zzpj.class, boxInfoField);
    }

    private zzpj() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // For example, i=5 maps to case 4 and returns a new zzpi, i=6 returns zzb, and i=2 falls
        // through to null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzpj();
            case 4:
                return new zzpi((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
