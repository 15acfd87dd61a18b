package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzpg implements zzaqo {
    static final zzaqo zza = new zzpg();

    private zzpg() {
    }

    @Override
    public final boolean zza(int i) {
        // Any other int, such as 3, gives false.
        return i == 0 || i == 1 || i == 2;
    }
}
