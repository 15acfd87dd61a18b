/*
 * Defines a message with a private int, zzhk and zzaty field, left at 0 and null by the empty
 * constructor, plus a shared default instance registered with zzaqk at class load. Case 4 of zzb
 * returns a zzbix builder.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbiy extends zzaqk implements zzarw {
   static final zzbiy zzb = new zzbiy();
   private int zze;
   private zzhk zzf;
   private zzaty zzg;

   private zzbiy() {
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
         Object[] fieldInfo = new Object[]{"", "", ""};
         return zzM(zzb, "", fieldInfo);
      case 3:
         return new zzbiy();
      case 4:
         return new zzbix(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   static {
      zzaqk.zzN(zzbiy.class, zzb);
   }
}
