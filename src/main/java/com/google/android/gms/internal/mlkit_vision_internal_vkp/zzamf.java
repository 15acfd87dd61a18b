/*
 * Subclass of zzaqe whose two constructors pass zzamg.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzamf extends zzaqe implements zzarw {
    private zzamf() {
      super(zzamg.zzb);
    }

    zzamf(zzalq unused) {
      super(zzamg.zzb);
    }

}
