/*
 * Builds zzbiv messages; its single setter runs zzx() once when the zzb flag is set, then appends
 * a zzbis to the message's list.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbiu extends zzaqe implements zzarw {
   private zzbiu() {
      super(zzbiv.zzb);
   }

   public final zzbiu zza(zzbis value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbiv.access$4600((zzbiv)this.zza, value);
      return this;
   }

   zzbiu(zzbit ignored) {
      this();
   }
}
