/*
 * Accepts the numbers 0 through 4 and rejects every other one, so zza(4) is true and zza(5) or
 * zza(-1) false.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzalo implements zzaqo {
  static final zzaqo zza = new zzalo();

  private zzalo() {}

  @Override
  public final boolean zza(int number) {
    switch (number) {
      case 0: return true;
      case 1: return true;
      case 2: return true;
      case 3: return true;
      case 4: return true;
      default: return false;
    }
  }
}
