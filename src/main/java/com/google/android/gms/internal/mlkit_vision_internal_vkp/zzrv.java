/*
 * Companion type that zzrw's dispatch returns for code 5; either constructor passes zzrw.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzrv extends zzaqe implements zzarw {
    private zzrv() {
        super(zzrw.zzb);
    }

    zzrv(zzmv marker) {
        super(zzrw.zzb);
    }
}
