package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzph extends zzaqk implements zzarw {
    static final zzph zzb;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        zzph colorInfoField = new zzph();
        zzb = colorInfoField;
        zzaqk.zzN(zzph.class, colorInfoField);
    }

    private zzph() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=3 passes zzM an array ending in zzpg.zza, which accepts only 0 to 2; i=4 makes a new
        // zzph, i=5 a zzpf, i=6 returns zzb, others null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", zzpg.zza});
            case 3:
                return new zzph();
            case 4:
                return new zzpf((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
