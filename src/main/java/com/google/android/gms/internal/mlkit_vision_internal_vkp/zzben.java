/*
 * Final zzaqk subclass holding six floats, two zzape values and nested zzbeq and zzbdz fields. Its
 * zzb method maps one-based codes to the flag zzp, a fresh zzben, a zzbem built on zzb, or zzb
 * itself. The static block creates zzb and passes it to zzaqk.zzN.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzben extends zzaqk implements zzarw {
    static final zzben zzb;
    private int zze;
    private zzbeq zzj;
    /**
     * Starts at 2 and changes to 0 or 1 only through case 1 or an unrecognized code.
     */
    private byte zzp = 2;
    private zzbdz zzl;
    private float zzf;
    private zzape zzn = zzape.zzb;
    private float zzg;
    private float zzh;
    private float zzi;
    private float zzk;
    private float zzm;
    private zzape zzo = zzape.zzb;

    private zzben() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzp);
            case 1:
            default:
                // Code 7 also reaches this branch, because case 1 shares the default label; a
                // non-null arg0 then sets zzp to 1.
                byte initialized = 1;
                if (arg0 == null) {
                    initialized = 0;
                }
                this.zzp = initialized;
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzben();
            case 4:
                return new zzbem(null);
            case 5:
                return zzb;
        }
    }

    static {
        zzben instance = new zzben();
        zzb = instance;
        zzaqk.zzN(zzben.class, instance);
    }
}
