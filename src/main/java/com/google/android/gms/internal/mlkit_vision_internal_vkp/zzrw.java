/*
 * Message type holding an int, a nested zzry and two more ints, with one shared default instance
 * made and registered at class load. The shared zzb is handed to zzrv, returned by the dispatch
 * method, and used there to build the schema.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzrw extends zzaqk implements zzarw {
    static final zzrw zzb;

    private int zze;

    private zzry zzf;

    private int zzg;

    private int zzh;

    static {
        // The same object is stored in zzb and registered through zzN, so dispatch code 6 and the
        // registry return one instance.
        zzrw instance = new zzrw();
        zzb = instance;
        zzaqk.zzN(zzrw.class, instance);
    }

    private zzrw() {}

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // The code is shifted down by one. 1 gives byte 1. 3 gives the zzM schema over an array
        // that includes zzvi.zza and zzqv.zza. 4 gives a new zzrw, 5 a zzrv, and 6 the default. 2
        // and any other code give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", zzvi.zza, "", zzqv.zza};
                return zzM(zzb, "", objs);
            case 3:
                return new zzrw();
            case 4:
                return new zzrv(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
