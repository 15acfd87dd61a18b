/*
 * Both constructors hand zzbfc.zzb to zzaqe; the zzbfa argument is unused, and zzbfc passes null
 * for it.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbfb extends zzaqe implements zzarw {
    zzbfb(zzbfa switchMap) {
        super(zzbfc.zzb);
    }

    private zzbfb() {
        super(zzbfc.zzb);
    }
}
