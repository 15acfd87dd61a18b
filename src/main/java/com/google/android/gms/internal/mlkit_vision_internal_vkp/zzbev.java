/*
 * Both constructors pass zzbew.zzb to zzaqe; zzbew passes null for the zzbeu argument, which is
 * unused.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbev extends zzaqe implements zzarw {
    zzbev(zzbeu switchMap) {
        super(zzbew.zzb);
    }

    private zzbev() {
        super(zzbew.zzb);
    }
}
