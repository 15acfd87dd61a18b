/*
 * Passes zzqc.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqa extends zzaqe implements zzarw {
    private zzqa() {
        super(zzqc.zzb);
    }

    zzqa(zzmv unused) {
        super(zzqc.zzb);
    }
}
