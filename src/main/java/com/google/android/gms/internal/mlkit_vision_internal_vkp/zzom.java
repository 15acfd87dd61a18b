package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzom extends zzaqe implements zzarw {
    private zzom() {
        super(zzon.zzb);
    }

    zzom(zzmv suppressConstructorInit) {
        super(zzon.zzb);
    }
}
