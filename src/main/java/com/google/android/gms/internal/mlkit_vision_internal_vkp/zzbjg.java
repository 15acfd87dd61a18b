/*
 * Builder for zzbjh, starting from zzbjh's default instance, with no setters.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbjg extends zzaqe implements zzarw {
   private zzbjg() {
      super(zzbjh.zzb);
   }

   zzbjg(zzbjf ignored) {
      this();
   }
}
