/*
 * Subclass of zzaqe whose two constructors pass zzalw.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalv extends zzaqe implements zzarw {
    private zzalv() {
      super(zzalw.zzb);
    }

    zzalv(zzalq unused) {
      super(zzalw.zzb);
    }

}
