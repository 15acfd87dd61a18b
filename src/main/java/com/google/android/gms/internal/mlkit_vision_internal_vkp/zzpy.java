/*
 * Passes zzpz.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpy extends zzaqe implements zzarw {
    private zzpy() {
        super(zzpz.zzb);
    }

    zzpy(zzmv unused) {
        super(zzpz.zzb);
    }
}
