package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzou extends zzaqe implements zzarw {
    zzou(zzmv suppressConstructorInit) {
        super(zzov.zze);
    }

    private zzou() {
        super(zzov.zze);
    }
}
