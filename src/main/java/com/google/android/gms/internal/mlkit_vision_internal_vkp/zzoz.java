package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzoz implements zzaqo {
    static final zzaqo zza = new zzoz();

    private zzoz() {
    }

    @Override
    public final boolean zza(int i) {
        // So i=3 or i=-1 returns false.
        return i == 0 || i == 1 || i == 2;
    }
}
