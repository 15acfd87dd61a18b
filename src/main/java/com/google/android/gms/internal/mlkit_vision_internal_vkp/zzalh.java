/*
 * Subclass of zzaqe whose two constructors both pass zzali.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalh extends zzaqe implements zzarw {
    private zzalh() {
      super(zzali.zzb);
    }

    zzalh(zzald unused) {
      super(zzali.zzb);
    }

}
