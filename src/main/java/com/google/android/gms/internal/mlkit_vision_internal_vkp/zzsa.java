/*
 * Companion type that zzsb's dispatch returns for code 5; either constructor passes zzsb.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsa extends zzaqe implements zzarw {
    zzsa(zzmv marker) {
        super(zzsb.zzb);
    }

    private zzsa() {
        super(zzsb.zzb);
    }
}
