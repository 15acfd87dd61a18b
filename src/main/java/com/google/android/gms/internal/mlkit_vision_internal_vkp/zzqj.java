/*
 * Passes zzqn.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqj extends zzaqe implements zzarw {
    private zzqj() {
        super(zzqn.zzb);
    }

    zzqj(zzmv unused) {
        super(zzqn.zzb);
    }
}
