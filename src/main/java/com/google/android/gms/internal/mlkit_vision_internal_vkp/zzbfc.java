/*
 * Final zzaqk subclass holding a zzhk field and a string. Its zzb method answers one-based codes:
 * code 1 always gives 1, code 4 a fresh zzbfc, code 5 a zzbfb built on zzb, and code 6 zzb itself.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbfc extends zzaqk implements zzarw {
    static final zzbfc zzb;
    private int zze;
    private zzhk zzf;
    private String zzg = "";

    private zzbfc() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 2 and any code outside 1 to 6 return null, and nothing is stored.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbfc();
            case 4:
                return new zzbfb(null);
            default:
                return null;
            case 5:
                return zzb;
        }
    }

    static {
        zzbfc instance = new zzbfc();
        zzb = instance;
        zzaqk.zzN(zzbfc.class, instance);
    }
}
