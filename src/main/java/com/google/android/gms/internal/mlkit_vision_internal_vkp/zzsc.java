/*
 * Companion type that zzse's dispatch returns for code 5; either constructor passes zzse.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsc extends zzaqe implements zzarw {
    private zzsc() {
        super(zzse.zzb);
    }

    zzsc(zzmv marker) {
        super(zzse.zzb);
    }
}
