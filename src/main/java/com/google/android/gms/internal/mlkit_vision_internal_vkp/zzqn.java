/*
 * Holds zzrp and zzsm references, an int, a long and two zzaqt values from zzJ(). The static
 * default is registered through zzN, and zzb serves it, a new zzqn or a zzqj, while its zzM array
 * names zzqm.class twice.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqn extends zzaqk implements zzarw {
    static final zzqn zzb;
    private int zze;
    private zzrp zzf;
    private zzsm zzg;
    private long zzj;
    /**
     * zzh and zzi each get their own zzJ() result per instance; the constructor only nulls zzg,
     * leaving zzf at its default null.
     */
    private zzaqt zzh = zzJ();
    private zzaqt zzi = zzJ();

    private zzqn() {
        this.zzg = null;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", zzqm.class, "", zzqm.class, ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqn();
            case 4:
                return new zzqj(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqn defaultInstance = new zzqn();
        zzb = defaultInstance;
        zzN(zzqn.class, defaultInstance);
    }
}
