/*
 * Passes zzpx.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzpw extends zzaqe implements zzarw {
    private zzpw() {
        super(zzpx.zzb);
    }

    zzpw(zzmv unused) {
        super(zzpx.zzb);
    }
}
