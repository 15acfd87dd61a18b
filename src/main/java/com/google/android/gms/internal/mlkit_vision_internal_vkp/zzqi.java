/*
 * Holds two ints and a zzsm reference set to null in the constructor. zzb follows the shared
 * dispatch: method 1 gives the byte 1, 4 a new zzqi, 5 a zzqh wrapping the default, 6 the default
 * itself.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqi extends zzaqk implements zzarw {
    static final zzqi zzb;
    private int zze;
    private zzsm zzf;
    private int zzg;

    private zzqi() {
        this.zzf = null;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // zzM receives the default instance, an empty string and this four-element array.
                Object[] objects = {"", "", "", zzqv.zza};
                return zzM(zzb, "", objects);
            case 3:
                return new zzqi();
            case 4:
                return new zzqh(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzqi defaultInstance = new zzqi();
        zzb = defaultInstance;
        zzN(zzqi.class, defaultInstance);
    }
}
