/*
 * Holds two zzsm references, an int, a long, a boolean and a zzaqq from zzH(). Its default
 * instance lives in zze rather than zzb, because zzb holds a zzqo; zzqp passes zzqq.zze to its
 * base, and zzb returns it for method 6.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqq extends zzaqk implements zzarw {
    /**
     * Declared before the static block, so this zzqo exists before the default instance is built.
     */
    private static final zzaqr zzb = new zzqo();
    static final zzqq zze;
    private int zzf;
    private zzsm zzg;
    private zzsm zzh;
    private long zzj;
    private boolean zzk;
    private zzaqq zzi = zzH();

    private zzqq() {
        this.zzg = null;
        this.zzh = null;
    }

    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", zzqv.zza, "", ""};
                return zzM(zze, "", objects);
            case 3:
                return new zzqq();
            case 4:
                return new zzqp(null);
            case 5:
                return zze;
            default:
                return null;
        }
    }

    static {
        zzqq defaultInstance = new zzqq();
        zze = defaultInstance;
        zzN(zzqq.class, defaultInstance);
    }
}
