package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzop extends zzaqe implements zzarw {
    zzop(zzmv suppressConstructorInit) {
        super(zzoq.zzb);
    }

    private zzop() {
        super(zzoq.zzb);
    }
}
