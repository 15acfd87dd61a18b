/*
 * Both constructors pass zzbff.zzb to zzaqe; the zzbfd argument is ignored.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbfe extends zzaqe implements zzarw {
    zzbfe(zzbfd switchMap) {
        super(zzbff.zzb);
    }

    private zzbfe() {
        super(zzbff.zzb);
    }
}
