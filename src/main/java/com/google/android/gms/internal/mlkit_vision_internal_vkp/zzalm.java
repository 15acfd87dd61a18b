/*
 * Subclass of zzaqe whose two constructors both pass zzaln.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalm extends zzaqe implements zzarw {
    private zzalm() {
      super(zzaln.zzb);
    }

    zzalm(zzalj unused) {
      super(zzaln.zzb);
    }

}
