/*
 * Passes zzqq.zze to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqp extends zzaqe implements zzarw {
    private zzqp() {
        super(zzqq.zze);
    }

    zzqp(zzmv unused) {
        super(zzqq.zze);
    }
}
