/*
 * Subclass of zzaqe whose two constructors pass zzalz.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzaly extends
    zzaqe implements zzarw {
  private zzaly() {
    super(zzalz.zzb);
  }

  zzaly(zzalq unused) {
    super(zzalz.zzb);
  }

}
