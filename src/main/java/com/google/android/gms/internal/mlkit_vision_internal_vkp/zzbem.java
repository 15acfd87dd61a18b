/*
 * Both constructors hand zzben.zzb to zzaqe; the zzbel argument is unused, and zzben passes null
 * for it.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbem extends zzaqe implements zzarw {
    zzbem(zzbel switchMap) {
        super(zzben.zzb);
    }

    private zzbem() {
        super(zzben.zzb);
    }
}
