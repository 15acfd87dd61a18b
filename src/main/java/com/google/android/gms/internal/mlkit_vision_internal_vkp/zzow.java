package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzow extends zzaqe implements zzarw {
    zzow(zzmv suppressConstructorInit) {
        super(zzox.zzb);
    }

    private zzow() {
        super(zzox.zzb);
    }
}
