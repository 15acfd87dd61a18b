package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzps extends zzaqe implements zzarw {
    private zzps() {
        super(zzpt.zzb);
    }

    zzps(zzmv suppressConstructorInit) {
        super(zzpt.zzb);
    }
}
