/*
 * Companion type that zztc's dispatch returns for code 5; either constructor passes zztc.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zztb extends zzaqe implements zzarw {
    zztb(zzmv marker) {
        super(zztc.zzb);
    }

    private zztb() {
        super(zztc.zzb);
    }
}
