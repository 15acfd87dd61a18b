/*
 * Int check that accepts only 0 and 1. For example, zza(1) is true, while zza(2) and zza(-1) are
 * false. zzsb uses it.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzrz implements zzaqo {
    static final zzaqo zza = new zzrz();

    private zzrz() {}

    @Override
    public final boolean zza(int value) {
        return value == 0 || value == 1;
    }
}
