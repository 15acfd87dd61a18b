/*
 * Companion type that zzsr's dispatch returns for code 5; either constructor passes zzsr.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsq extends zzaqe implements zzarw {
    private zzsq() {
        super(zzsr.zzb);
    }

    zzsq(zzmv marker) {
        super(zzsr.zzb);
    }
}
