/*
 * Final zzaqk subclass whose one method, zzb, maps an integer request code to a constant, null, a
 * fresh zzbef, a new zzbee or the shared instance zzb. The static block builds that shared
 * instance once, when the class loads, and hands it to zzaqk.zzN.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbef extends zzaqk implements zzarw {
    static final zzbef zzb;
    private int zze;
    private Object zzg;
    private int zzf = 0;
    private String zzh = "";
    private String zzi = "";
    private zzape zzj = zzape.zzb;

    private zzbef() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are one-based, so code 1 reaches case 0. Codes below 1 or above 6 return null, as
        // does code 2.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", zzbdz.class, zzbet.class, ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbef();
            case 4:
                return new zzbee(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static {
        zzbef instance = new zzbef();
        zzb = instance;
        zzaqk.zzN(zzbef.class, instance);
    }
}
