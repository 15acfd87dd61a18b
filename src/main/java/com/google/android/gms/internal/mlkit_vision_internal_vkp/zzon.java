package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzon extends zzaqk implements zzarw {
    static final zzon zzb;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;
    private zzrl zzi;
    private zzve zzj;

    static {
        zzon modelOptionsField = new zzon();
        zzb = modelOptionsField;
        zzaqk.zzN(zzon.class, modelOptionsField);
    }

    private zzon() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // With i shifted by one, i=3 gives zzM the shared zzb plus an array that includes
        // zzqv.zza, i=4 makes a fresh zzon, i=5 a zzom, i=6 returns zzb; anything else gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", zzqv.zza, "", "", "", ""});
            case 3:
                return new zzon();
            case 4:
                return new zzom((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
