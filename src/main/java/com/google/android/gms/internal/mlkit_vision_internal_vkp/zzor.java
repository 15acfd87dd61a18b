package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzor extends zzaqe implements zzarw {
    zzor(zzmv suppressConstructorInit) {
        super(zzos.zzb);
    }

    private zzor() {
        super(zzos.zzb);
    }
}
