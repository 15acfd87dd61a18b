/*
 * Passes zzqm.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqk extends zzaqe implements zzarw {
    private zzqk() {
        super(zzqm.zzb);
    }

    zzqk(zzmv unused) {
        super(zzqm.zzb);
    }
}
