/*
 * Accepts a number exactly when zzqy.zza maps it to a nonzero value; a zero result rejects it.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzqx implements zzaqo {
    static final zzaqo zza = new zzqx();

    private zzqx() {
    }

    @Override
    public final boolean zza(int number) {
        if (zzqy.zza(number) != 0) {
            return true;
        }
        return false;
    }
}
