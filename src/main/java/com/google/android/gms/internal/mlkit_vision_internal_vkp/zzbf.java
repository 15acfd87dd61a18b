/*
 * Both constructors pass zzbg.zzb to zzaqe; the zzbe argument is not used.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbf extends zzaqe implements zzarw {
    zzbf(zzbe switchMap) {
        super(zzbg.zzb);
    }

    private zzbf() {
        super(zzbg.zzb);
    }
}
