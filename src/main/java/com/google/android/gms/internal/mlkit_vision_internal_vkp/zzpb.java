package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpb extends zzaqk implements zzarw {
    static final zzpb zzb;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzk;

    static {
        zzpb counterMessageField = new zzpb();
        zzb = counterMessageField;
        zzaqk.zzN(zzpb.class, counterMessageField);
    }

    private zzpb() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=3 hands zzM an array containing zzoz.zza, which accepts only 0 to 2, and zzpa.zza; i=4
        // makes a new zzpb, i=5 a zzoy, i=6 returns zzb, and others return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", zzoz.zza, "", zzpa.zza, "", "", "", ""});
            case 3:
                return new zzpb();
            case 4:
                return new zzoy((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
