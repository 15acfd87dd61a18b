package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpo extends zzaqe implements zzarw {
    private zzpo() {
        super(zzpp.zzb);
    }

    zzpo(zzmv suppressConstructorInit) {
        super(zzpp.zzb);
    }
}
