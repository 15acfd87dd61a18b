/*
 * Subclass of zzaqe whose two constructors pass zzame.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzamd extends zzaqe implements zzarw {
    private zzamd() {
      super(zzame.zzb);
    }

    zzamd(zzalq unused) {
      super(zzame.zzb);
    }

}
