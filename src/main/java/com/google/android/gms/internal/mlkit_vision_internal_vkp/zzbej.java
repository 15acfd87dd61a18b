/*
 * Final zzaqk subclass whose zzb method answers one-based request codes. It can read or set the
 * byte flag zzj, return a fresh zzbej or a zzbei built on zzb, or return zzb itself. Its object
 * array names zzben.class. The static block creates zzb and passes it to zzaqk.zzN.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbej extends zzaqk implements zzarw {
    static final zzbej zzb;
    private int zze;
    private boolean zzi;
    private int zzf;
    private zzaqt zzg = zzJ();
    /**
     * Starts at 2. Once case 1 has run, it holds 1 or 0, so a value of 2 means case 1 has never
     * run on this object.
     */
    private byte zzj = 2;
    private int zzh;

    private zzbej() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzj);
            case 1:
            default:
                // Case 1 and every code outside 1 to 6 fall through to here. A non-null arg0
                // stores 1 and a null one stores 0; for example, code 9 with a null arg0 leaves
                // zzj at 0.
                byte initialized = 1;
                if (arg0 == null) {
                    initialized = 0;
                }
                this.zzj = initialized;
                return null;
            case 2:
                Object[] objects = {"", "", "", zzben.class, "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbej();
            case 4:
                return new zzbei(null);
            case 5:
                return zzb;
        }
    }

    static {
        zzbej instance = new zzbej();
        zzb = instance;
        zzaqk.zzN(zzbej.class, instance);
    }
}
