package com.google.android.gms.internal.mlkit_vision_internal_vkp;

/**
 * Both constructors supply zzbet.zzb to zzaqe; the zzber argument is ignored, and zzbet passes
 * null for it.
 */
public final class zzbes extends zzaqe implements zzarw {
    zzbes(zzber switchMap) {
        super(zzbet.zzb);
    }

    private zzbes() {
        super(zzbet.zzb);
    }
}
