/*
 * Final zzaqk subclass with four float fields and a byte flag zzj. Its zzb method answers
 * one-based codes with the flag, a fresh zzbeq, a zzbep built on zzb, or zzb itself. The static
 * block creates zzb and passes it to zzaqk.zzN.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbeq extends zzaqk implements zzarw {
    static final zzbeq zzb;
    private int zze;
    /**
     * Holds 2 until case 1 or a code outside 1 to 6 runs. After that it holds 1 if arg0 was
     * non-null and 0 if it was null.
     */
    private byte zzj = 2;
    private float zzf;
    private float zzg;
    private float zzh;
    private float zzi;

    private zzbeq() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzj);
            case 1:
            default:
                byte initialized = 1;
                // Only whether arg0 is null matters here; its type and contents are never
                // examined.
                if (arg0 == null) {
                    initialized = 0;
                }
                this.zzj = initialized;
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zzM(zzb, "", objects);
            case 3:
                return new zzbeq();
            case 4:
                return new zzbep(null);
            case 5:
                return zzb;
        }
    }

    static {
        zzbeq instance = new zzbeq();
        zzb = instance;
        zzaqk.zzN(zzbeq.class, instance);
    }
}
