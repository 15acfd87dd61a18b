/*
 * Holds an int, a zzoj, a second int and a zzqu. A single shared instance is built when the class
 * loads, kept in zzb and handed to zzaqk.zzN.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzok extends zzaqk implements zzarw {
    static final zzok zzb;
    private int zze;
    private zzoj zzf;
    private int zzg;
    private zzqu zzh;

    static {
        zzok modelOptionsField = new zzok();
        zzb = modelOptionsField;
        zzaqk.zzN(zzok.class, modelOptionsField);
    }

    private zzok() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // The selector is shifted down by one, so i=1 returns byte 1, i=4 a new zzok, i=5 a zzoh
        // built from null and i=6 the shared zzb; i=2 and unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqk.zzM(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzok();
            case 4:
                return new zzoh((zzmv) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
