/*
 * Subclass of zzaqe whose two constructors pass zzama.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalx extends
    zzaqe implements zzarw {
  private zzalx() {
    super(zzama.zzb);
  }

  zzalx(zzalq unused) {
    super(zzama.zzb);
  }

}
