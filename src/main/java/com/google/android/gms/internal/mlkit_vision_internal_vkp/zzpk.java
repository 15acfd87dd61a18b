package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpk extends zzaqe implements zzarw {
    private zzpk() {
        super(zzpl.zzb);
    }

    zzpk(zzmv suppressConstructorInit) {
        super(zzpl.zzb);
    }
}
