package com.google.android.gms.internal.mlkit_vision_internal_vkp;

/**
 * Both constructors give zzbeq.zzb to zzaqe; the zzbeo argument is not read, and zzbeq passes null
 * for it.
 */
public final class zzbep extends zzaqe implements zzarw {
    zzbep(zzbeo switchMap) {
        super(zzbeq.zzb);
    }

    private zzbep() {
        super(zzbeq.zzb);
    }
}
