/*
 * Both constructors pass zzbek.zzb to zzaqe and ignore the zzbeg argument, which zzbek passes as
 * null.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbeh extends zzaqe implements zzarw {
    zzbeh(zzbeg switchMap) {
        super(zzbek.zzb);
    }

    private zzbeh() {
        super(zzbek.zzb);
    }
}
