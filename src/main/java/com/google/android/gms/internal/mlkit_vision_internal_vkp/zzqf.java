/*
 * Passes zzqg.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqf extends zzaqe implements zzarw {
    private zzqf() {
        super(zzqg.zzb);
    }

    zzqf(zzmv unused) {
        super(zzqg.zzb);
    }
}
