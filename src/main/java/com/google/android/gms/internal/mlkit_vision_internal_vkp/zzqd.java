/*
 * Passes zzqe.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqd extends zzaqe implements zzarw {
    private zzqd() {
        super(zzqe.zzb);
    }

    zzqd(zzmv unused) {
        super(zzqe.zzb);
    }
}
