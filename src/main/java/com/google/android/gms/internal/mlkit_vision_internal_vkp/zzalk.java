/*
 * Subclass of zzaqe whose two constructors both hand zzall.zzb to the superclass.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalk extends zzaqe implements
    zzarw {
  private zzalk() {
    super(zzall.zzb);
  }

  zzalk(zzalj unused) {
    super(zzall.zzb);
  }

}
