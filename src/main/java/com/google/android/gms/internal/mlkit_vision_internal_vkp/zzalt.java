/*
 * Subclass of zzaqe whose two constructors pass zzalu.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalt extends zzaqe implements zzarw {
    private zzalt() {
      super(zzalu.zzb);
    }

    zzalt(zzalq unused) {
      super(zzalu.zzb);
    }

}
