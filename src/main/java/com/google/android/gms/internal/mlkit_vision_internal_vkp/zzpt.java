/*
 * Holds an int plus zzrp, zzph and zzrl references, all null when built; a static default instance
 * is registered through zzN, and zzb serves it and related objects to the zzaqk base.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpt extends zzaqk implements zzarw {
    static final zzpt zzb;
    private int zze;
    private zzrp zzf;
    private zzph zzg;
    private zzrl zzh;

    private zzpt() {
        this.zzf = null;
        this.zzg = null;
        this.zzh = null;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Subtracting one maps method 1 to the byte 1, 4 to a new zzpt, 5 to a new zzps and 6 to
        // the shared default; 2 and unlisted numbers fall to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzpt();
            case 4:
                return new zzps(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzpt defaultInstance = new zzpt();
        zzb = defaultInstance;
        zzN(zzpt.class, defaultInstance);
    }
}
