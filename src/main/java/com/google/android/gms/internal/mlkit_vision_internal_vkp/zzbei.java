/*
 * Both constructors pass zzbej.zzb to zzaqe and ignore the zzbeg argument; zzbej passes null for
 * it.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbei extends zzaqe implements zzarw {
    zzbei(zzbeg switchMap) {
        super(zzbej.zzb);
    }

    private zzbei() {
        super(zzbej.zzb);
    }
}
