/*
 * Passes zzqi.zzb to the zzaqe base; the zzmv argument is ignored, so both constructors behave
 * alike.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzqh extends zzaqe implements zzarw {
    private zzqh() {
        super(zzqi.zzb);
    }

    zzqh(zzmv unused) {
        super(zzqi.zzb);
    }
}
