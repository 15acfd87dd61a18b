/*
 * Final zzaqk subclass with float, int and boolean fields, most of them given nonzero initial
 * values, so the shared zzb and every instance from code 4 start with those values. Its zzb method
 * answers one-based codes. Case 0 always returns 1, and case 1 returns null without storing
 * anything.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbez extends zzaqk implements zzarw {
    static final zzbez zzb;
    private int zze;
    /**
     * Field initializers run for every construction. So a new zzbez starts with zzf at 0.05, zzi
     * at 10 and zzj at 200, and both booleans start false.
     */
    private float zzf = 0.05f;
    private float zzg = 0.5f;
    private int zzi = 10;
    private int zzj = 200;
    private float zzk = 0.8f;
    private int zzl = 4;
    private boolean zzh;
    private int zzm = 10;
    private boolean zzp;
    private float zzn = 0.2f;
    private float zzo = 0.1f;

    private zzbez() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 2 and any code outside 1 to 6 return null. Code 6 returns zzb.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbez();
            case 4:
                return new zzbey(null);
            default:
                return null;
            case 5:
                return zzb;
        }
    }

    static {
        zzbez instance = new zzbez();
        zzb = instance;
        zzaqk.zzN(zzbez.class, instance);
    }
}
