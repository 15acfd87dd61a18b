/*
 * Builds zzbis messages from zzbis's default instance. Each setter runs zzx() and clears the zzb
 * flag when that flag is true, then writes and returns the builder.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbir extends zzaqe implements zzarw {
   private zzbir() {
      super(zzbis.zzb);
   }

   public final zzbir zza(String value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbis.access$4600((zzbis)this.zza, value);
      return this;
   }

   /**
    * Stores the int field directly on the message, with no null check because a primitive cannot
    * be null.
    */
   public final zzbir zzb(int value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      ((zzbis)this.zza).zzg = value;
      return this;
   }

   public final zzbir zzc(String value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbis.access$4900((zzbis)this.zza, value);
      return this;
   }

   zzbir(zzbiq ignored) {
      this();
   }
}
