package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzov extends zzaqk implements zzarw {
    private static final zzaqr zzb;
    static final zzov zze;
    private int zzf;
    private zzsm zzg;
    private zzsm zzh;
    private long zzj;
    private zzaqq zzi;

    static {
        zzb = new zzot();
        zzov timingInfoField = new zzov();
        zze = timingInfoField;
        zzaqk.zzN(zzov.class, timingInfoField);
    }

    private zzov() {
        // zzi is the only field the constructor sets, from zzaqk.zzH(); the others keep Java
        // defaults.
        zzi = zzaqk.zzH();
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // i=6 returns zze, the shared instance, since zzb here holds the zzot.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zze, "", new Object[]{"", "", "", "", zzqv.zza, ""});
            case 3:
                return new zzov();
            case 4:
                return new zzou((zzmv) null);
            case 5:
                return zze;
            default:
                return null;
        }
    }
}
