/*
 * Companion type that zzsm's dispatch returns for code 5; either constructor passes zzsm.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsj extends zzaqe implements zzarw {
    private zzsj() {
        super(zzsm.zzb);
    }

    zzsj(zzmv marker) {
        super(zzsm.zzb);
    }
}
