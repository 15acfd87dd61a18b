/*
 * Companion type that zzsu's dispatch returns for code 5; either constructor passes zzsu.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzss extends zzaqe implements zzarw {
    private zzss() {
        super(zzsu.zzb);
    }

    zzss(zzmv marker) {
        super(zzsu.zzb);
    }
}
