/*
 * Defines a message holding a list of zzbis elements, initialised from zzaqk.zzJ(), with a shared
 * default instance registered at load and a zzbiu builder returned by zzc(). Elements enter
 * through access$4600, which throws on null and replaces the list with zzaqk.zzK's result before
 * appending whenever the list's zzc() returns false.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import java.util.List;

public final class zzbiv extends zzaqk implements zzarw {
   static final zzbiv zzb = new zzbiv();
   zzaqt zze;

   public static zzbiu zzc() {
      return (zzbiu)zzb.zzA();
   }

   private zzbiv() {
      this.zze = zzaqk.zzJ();
   }

   static void access$4600(zzbiv message, zzbis value) {
      value.getClass();
      zzaqt list = message.zze;
      // Copy the list before adding when it is no longer mutable.
      if (!list.zzc()) {
         message.zze = zzaqk.zzK(list);
      }
      message.zze.add(value);
   }

   // Dispatches on the generated-message method index.
   @Override
   protected final Object zzb(int method, Object firstArg, Object secondArg) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fieldInfo = new Object[]{"", zzbis.class};
         return zzM(zzb, "", fieldInfo);
      case 3:
         return new zzbiv();
      case 4:
         return new zzbiu(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   /**
    * Hands back the field itself, so callers see later appends made through access$4600 unless the
    * list has been replaced.
    */
   public final List zzf() {
      return this.zze;
   }

   static {
      zzaqk.zzN(zzbiv.class, zzb);
   }
}
