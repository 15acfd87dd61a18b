package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzoo extends zzaqk implements zzarw {
    static final zzoo zzb;
    private int zze;
    private zzon zzf;
    private int zzg;
    private zzqu zzh;

    static {
        zzoo modelOptionsField = new zzoo();
        zzb = modelOptionsField;
        zzaqk.zzN(zzoo.class, modelOptionsField);
    }

    private zzoo() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // For example, i=5 lands on case 4 and returns a new zzol, while i=2 falls to default and
        // yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzoo();
            case 4:
                return new zzol((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
