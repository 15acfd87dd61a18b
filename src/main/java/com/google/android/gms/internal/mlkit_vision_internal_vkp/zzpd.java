package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpd extends zzaqe implements zzarw {
    private zzpd() {
        super(zzpe.zzb);
    }

    zzpd(zzmv suppressConstructorInit) {
        super(zzpe.zzb);
    }
}
