/*
 * Passes zzra.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqz extends zzaqe implements zzarw {
    private zzqz() {
        super(zzra.zzb);
    }

    zzqz(zzmv unused) {
        super(zzra.zzb);
    }
}
