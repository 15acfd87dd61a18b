/*
 * Passes zzpv.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpu extends zzaqe implements zzarw {
    private zzpu() {
        super(zzpv.zzb);
    }

    zzpu(zzmv unused) {
        super(zzpv.zzb);
    }
}
