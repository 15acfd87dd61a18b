package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpi extends zzaqe implements zzarw {
    private zzpi() {
        super(zzpj.zzb);
    }

    zzpi(zzmv suppressConstructorInit) {
        super(zzpj.zzb);
    }
}
