/*
 * Both constructors pass zzbez.zzb to zzaqe; the zzbex argument goes unused, and zzbez passes null
 * for it.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbey extends zzaqe implements zzarw {
    zzbey(zzbex switchMap) {
        super(zzbez.zzb);
    }

    private zzbey() {
        super(zzbez.zzb);
    }
}
