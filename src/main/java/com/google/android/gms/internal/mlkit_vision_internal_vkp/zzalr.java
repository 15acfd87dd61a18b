/*
 * Subclass of zzaqe whose two constructors pass zzals.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalr extends zzaqe implements zzarw {
  private zzalr() {
    super(zzals.zzb);
  }

  zzalr(zzalq unused) {
    super(zzals.zzb);
  }

}
