/*
 * Subclass of zzaqe whose two constructors pass zzamc.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzamb extends zzaqe implements zzarw {
    private zzamb() {
      super(zzamc.zzb);
    }

    zzamb(zzalq unused) {
      super(zzamc.zzb);
    }

}
