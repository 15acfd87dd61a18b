package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpf extends zzaqe implements zzarw {
    private zzpf() {
        super(zzph.zzb);
    }

    zzpf(zzmv suppressConstructorInit) {
        super(zzph.zzb);
    }
}
