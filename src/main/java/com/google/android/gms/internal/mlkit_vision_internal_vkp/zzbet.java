/*
 * Final zzaqk subclass with one float and one zzape field, whose zzb method answers one-based
 * codes. Unlike zzbej and the other flag-keeping classes shown, case 0 always returns 1 and case 1
 * stores nothing.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbet extends zzaqk implements zzarw {
    static final zzbet zzb;
    private int zze;
    private float zzf;
    private zzape zzg = zzape.zzb;

    private zzbet() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 2 and any code outside 1 to 6 return null. Code 6 still returns zzb, even though
        // the default label comes before case 5.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbet();
            case 4:
                return new zzbes(null);
            default:
                return null;
            case 5:
                return zzb;
        }
    }

    static {
        zzbet instance = new zzbet();
        zzb = instance;
        zzaqk.zzN(zzbet.class, instance);
    }
}
