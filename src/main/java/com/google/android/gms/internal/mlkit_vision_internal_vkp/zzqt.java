/*
 * Passes zzqu.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqt extends zzaqe implements zzarw {
    private zzqt() {
        super(zzqu.zzb);
    }

    zzqt(zzmv unused) {
        super(zzqu.zzb);
    }
}
