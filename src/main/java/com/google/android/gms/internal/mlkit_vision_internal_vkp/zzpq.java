package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpq extends zzaqe implements zzarw {
    private zzpq() {
        super(zzpr.zzb);
    }

    zzpq(zzmv suppressConstructorInit) {
        super(zzpr.zzb);
    }
}
