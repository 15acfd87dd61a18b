/*
 * Companion type that zzry's dispatch returns for code 5; either constructor passes zzry.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzrx extends zzaqe implements zzarw {
    private zzrx() {
        super(zzry.zzb);
    }

    zzrx(zzmv marker) {
        super(zzry.zzb);
    }
}
