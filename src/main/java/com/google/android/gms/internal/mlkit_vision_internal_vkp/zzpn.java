package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpn extends zzaqk implements zzarw {
    static final zzpn zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    static {
        zzpn scoreInfoField = new zzpn();
        zzb = scoreInfoField;
        zzaqk.zzN(zzpn.class, scoreInfoField);
    }

    private zzpn() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=3 returns the zzM result, i=4 a new zzpn, i=5 a zzpm, i=6 zzb; i=2 and others give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzpn();
            case 4:
                return new zzpm((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
