/*
 * Companion type whose two constructors both pass zztg.zzb to its zzaqe superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zztf extends zzaqe implements zzarw {
    zztf(zzmv marker) {
        super(zztg.zzb);
    }

    private zztf() {
        super(zztg.zzb);
    }
}
