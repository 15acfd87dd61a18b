package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzol extends zzaqe implements zzarw {
    private zzol() {
        super(zzoo.zzb);
    }

    zzol(zzmv suppressConstructorInit) {
        super(zzoo.zzb);
    }
}
