/*
 * Defines a message of six private int fields and two private boolean fields, left at 0 and false
 * by the empty constructor, with a shared default instance registered at class load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbj extends zzaqk implements zzarw {
   static final zzbj zzb = new zzbj();
   private int zze;
   private int zzf;
   private int zzg;
   private int zzh;
   private boolean zzi;
   private int zzj;
   private boolean zzk;
   private int zzl;

   private zzbj() {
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
         // The array has eight entries, as many as the declared fields.
         Object[] fieldInfo = new Object[]{"", "", "", "", "", "", "", ""};
         return zzM(zzb, "", fieldInfo);
      case 3:
         return new zzbj();
      case 4:
         return new zzbi(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   static {
      zzaqk.zzN(zzbj.class, zzb);
   }
}
