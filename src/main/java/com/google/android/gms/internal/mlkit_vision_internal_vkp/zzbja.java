/*
 * Builder for zzbjb, starting from zzbjb's default instance, with no setters.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbja extends zzaqe implements zzarw {
   private zzbja() {
      super(zzbjb.zzb);
   }

   zzbja(zzbiz ignored) {
      this();
   }
}
