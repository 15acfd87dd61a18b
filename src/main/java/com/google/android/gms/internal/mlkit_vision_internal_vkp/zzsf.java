/*
 * Companion type that zzsi's dispatch returns for code 5; either constructor passes zzsi.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsf extends zzaqe implements zzarw {
    zzsf(zzmv marker) {
        super(zzsi.zzb);
    }

    private zzsf() {
        super(zzsi.zzb);
    }
}
