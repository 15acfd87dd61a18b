/*
 * Builds zzbip messages starting from zzbip's shared default instance, and each setter returns the
 * builder so calls can chain. When the inherited zzb flag is true, a setter first calls zzx() and
 * clears the flag, so later setters skip that step until the flag is set again. Each write goes
 * through a zzbip static accessor that throws on null.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbio extends zzaqe implements zzarw {
   private zzbio() {
      super(zzbip.zzb);
   }

   /**
    * Setter names do not match their target fields: zza writes zzi, zzb writes zze, zzc writes
    * zzh, zzd writes zzg and zze writes zzf.
    */
   public final zzbio zza(String value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbip.access$6200((zzbip)this.zza, value);
      return this;
   }

   public final zzbio zzb(String value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbip.access$4600((zzbip)this.zza, value);
      return this;
   }

   public final zzbio zzc(String value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbip.access$4900((zzbip)this.zza, value);
      return this;
   }

   public final zzbio zzd(String value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbip.access$6900((zzbip)this.zza, value);
      return this;
   }

   public final zzbio zze(String value) {
      if (this.zzb) {
         this.zzx();
         this.zzb = false;
      }

      zzbip.access$6700((zzbip)this.zza, value);
      return this;
   }

   zzbio(zzbin ignored) {
      this();
   }
}
