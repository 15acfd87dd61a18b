/*
 * Int check that accepts only 0 through 3. For example, zza(3) is true, while zza(4) and zza(-1)
 * are false. zzsp uses it through its shared zza instance.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzso implements zzaqo {
    static final zzaqo zza = new zzso();

    private zzso() {}

    @Override
    public final boolean zza(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
