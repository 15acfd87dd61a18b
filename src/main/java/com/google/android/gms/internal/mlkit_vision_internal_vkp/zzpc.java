package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzpc implements zzaqo {
    static final zzaqo zza = new zzpc();

    private zzpc() {
    }

    @Override
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
