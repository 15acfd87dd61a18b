/*
 * Passes zzqs.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqr extends zzaqe implements zzarw {
    private zzqr() {
        super(zzqs.zzb);
    }

    zzqr(zzmv unused) {
        super(zzqs.zzb);
    }
}
