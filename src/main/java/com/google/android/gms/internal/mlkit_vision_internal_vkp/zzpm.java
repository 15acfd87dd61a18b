package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpm extends zzaqe implements zzarw {
    private zzpm() {
        super(zzpn.zzb);
    }

    zzpm(zzmv suppressConstructorInit) {
        super(zzpn.zzb);
    }
}
