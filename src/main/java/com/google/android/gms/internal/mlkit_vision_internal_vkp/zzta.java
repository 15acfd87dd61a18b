/*
 * Message type with a zzrp, a zzyv, a zzrl and two zzaqq fields, each zzaqq set from zzH() in the
 * constructor. Its default instance lives in zzf, while zzb and zze hold a zzsv and a zzsw.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzta extends zzaqk implements zzarw {
    private static final zzaqr zzb;
    private static final zzaqr zze;
    static final zzta zzf;

    private int zzg;

    private zzrp zzh;

    private zzyv zzi;

    private zzrl zzl;

    private zzaqq zzj;

    private zzaqq zzk;

    static {
        // The zzsv and zzsw are built before the default instance in the same static block.
        zzb = new zzsv();
        zze = new zzsw();

        zzta instance = new zzta();
        zzf = instance;
        zzaqk.zzN(zzta.class, instance);
    }

    private zzta() {
        // Both lists are set here, so new and default instances start with values from zzH()
        // rather than null.
        zzj = zzH();
        zzk = zzH();
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 3 builds the schema from an array that includes zzsx.zza and zzsy.zza. 4 gives a
        // new zzta, 5 a zzsz and 6 zzf, not zzb. Code 1 gives byte 1, and others give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", zzsx.zza, "", zzsy.zza, ""};
                return zzM(zzf,
                        "", objs);
            case 3:
                return new zzta();
            case 4:
                return new zzsz(null);
            case 5:
                return zzf;
            default:
                return null;
        }
    }
}
