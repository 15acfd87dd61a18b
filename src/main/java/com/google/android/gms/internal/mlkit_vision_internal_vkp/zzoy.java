package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzoy extends zzaqe implements zzarw {
    zzoy(zzmv suppressConstructorInit) {
        super(zzpb.zzb);
    }

    private zzoy() {
        super(zzpb.zzb);
    }
}
