/*
 * Builder for zzbje, starting from zzbje's default instance, with no setters.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbjd extends zzaqe implements zzarw {
   private zzbjd() {
      super(zzbje.zzb);
   }

   zzbjd(zzbjc ignored) {
      this();
   }
}
