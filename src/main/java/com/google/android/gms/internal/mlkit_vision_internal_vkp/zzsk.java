/*
 * Companion type that zzsl's dispatch returns for code 5; either constructor passes zzsl.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsk extends zzaqe implements zzarw {
    private zzsk() {
        super(zzsl.zzb);
    }

    zzsk(zzmv marker) {
        super(zzsl.zzb);
    }
}
