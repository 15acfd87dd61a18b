/*
 * Final zzaqk subclass holding four ints and a byte flag zzj. Its zzb method answers one-based
 * codes with that flag, a fresh zzbew, a zzbev built on zzb, or zzb itself. The static block
 * creates zzb and hands it to zzaqk.zzN.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbew extends zzaqk implements zzarw {
    static final zzbew zzb;
    private int zze;
    /**
     * Starts at 2 and becomes 1 or 0 only after a case-1 or unrecognized-code call.
     */
    private byte zzj = 2;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;

    private zzbew() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzj);
            case 1:
            default:
                // The default label and case 1 share this branch. So code 2 with a non-null arg0
                // sets zzj to 1, and with a null arg0 sets it to 0.
                byte initialized = 1;
                if (arg0 == null) {
                    initialized = 0;
                }
                this.zzj = initialized;
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbew();
            case 4:
                return new zzbev(null);
            case 5:
                return zzb;
        }
    }

    static {
        zzbew instance = new zzbew();
        zzb = instance;
        zzaqk.zzN(zzbew.class, instance);
    }
}
