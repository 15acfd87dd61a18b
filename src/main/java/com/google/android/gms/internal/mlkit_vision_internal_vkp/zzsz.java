/*
 * Companion type that zzta's dispatch returns for code 5; either constructor passes zzta.zzf to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsz extends zzaqe implements zzarw {
    private zzsz() {
        super(zzta.zzf);
    }

    zzsz(zzmv marker) {
        super(zzta.zzf);
    }
}
