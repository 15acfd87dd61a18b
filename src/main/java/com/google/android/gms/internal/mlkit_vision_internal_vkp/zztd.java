/*
 * Companion type that zzte's dispatch returns for code 5; either constructor passes zzte.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zztd extends zzaqe implements zzarw {
    private zztd() {
        super(zzte.zzb);
    }

    zztd(zzmv marker) {
        super(zzte.zzb);
    }
}
