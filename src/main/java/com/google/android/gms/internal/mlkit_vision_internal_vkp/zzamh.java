/*
 * Subclass of zzaqe whose two constructors pass zzami.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzamh extends zzaqe implements zzarw {
    private zzamh() {
      super(zzami.zzb);
    }

    zzamh(zzalq unused) {
      super(zzami.zzb);
    }

}
