/*
 * Holds two ints and a zztp reference that starts null by default. The static block creates and
 * registers the shared default instance, which zzqf's constructors pass on and zzb returns for
 * method 6.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqg extends zzaqk implements zzarw {
    static final zzqg zzb;
    private int zze;
    private zztp zzf;
    private int zzg;

    private zzqg() {
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Here zzqv.zza sits fourth, after three strings.
                Object[] objects = {"", "", "", zzqv.zza};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqg();
            case 4:
                return new zzqf(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqg defaultInstance = new zzqg();
        zzb = defaultInstance;
        zzN(zzqg.class, defaultInstance);
    }
}
