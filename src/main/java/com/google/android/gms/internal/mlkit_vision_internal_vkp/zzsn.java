/*
 * Companion type that zzsp's dispatch returns for code 5; either constructor passes zzsp.zzb to
 * zzaqe.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzsn extends zzaqe implements zzarw {
    private zzsn() {
        super(zzsp.zzb);
    }

    zzsn(zzmv marker) {
        super(zzsp.zzb);
    }
}
