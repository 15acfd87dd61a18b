/*
 * Message type with four Strings, three ints, a long and two booleans. One default instance is
 * built and registered in the static block.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsi extends zzaqk implements zzarw {
    static final zzsi zzb;

    private int zze;

    private int zzh;

    private int zzk;

    private long zzl;

    private boolean zzm;

    private boolean zzn;

    private String zzf;

    private String zzg;

    private String zzi;

    private String zzj;

    static {
        zzsi instance = new zzsi();
        zzb = instance;
        zzaqk.zzN(zzsi.class, instance);
    }

    private zzsi() {
        // Each String starts as the empty string, not null, so a new or default instance holds no
        // null text until changed.
        zzf = "";
        zzg = "";
        zzi = "";
        zzj = "";
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Code 3 passes zzM an array that includes zzsh.zza and zzsg.zza. 4 gives a fresh zzsi, 5
        // a zzsf and 6 the shared default. Code 1 gives byte 1, and anything else gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = {"", "", "", "", zzsh.zza, "", "", "", zzsg.zza, "", "", ""};
                return zzM(zzb,
                        "", objs);
            case 3:
                return new zzsi();
            case 4:
                return new zzsf(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
