/*
 * Builder for zzbiy, starting from zzbiy's default instance, with no setters.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbix extends zzaqe implements zzarw {
   private zzbix() {
      super(zzbiy.zzb);
   }

   zzbix(zzbiw ignored) {
      this();
   }
}
