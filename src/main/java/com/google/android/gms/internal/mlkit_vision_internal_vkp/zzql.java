/*
 * Accepts only 0 through 4, so 5 or -1 return false; zzqm hands this zza to zzM.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzql implements zzaqo {
    static final zzaqo zza = new zzql();

    private zzql() {
    }

    @Override
    public final boolean zza(int number) {
        if (number == 0 || number == 1 || number == 2 || number == 3 || number == 4) {
            return true;
        }
        return false;
    }
}
