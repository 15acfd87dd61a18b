/*
 * Accepts only 0, 1 and 2, so 3 or -1 return false; zzqc places this zza in its zzM array.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzqb implements zzaqo {
    static final zzaqo zza = new zzqb();

    private zzqb() {
    }

    @Override
    public final boolean zza(int number) {
        if (number == 0 || number == 1 || number == 2) {
            return true;
        }
        return false;
    }
}
