/*
 * Defines a message of one int and two boolean private fields, left at 0 and false by the empty
 * constructor, with a shared default instance registered with zzaqk when the class loads. zzb
 * returns that default for method 6 and a new zzbjg builder for method 5.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbjh extends zzaqk implements zzarw {
   static final zzbjh zzb = new zzbjh();
   private int zze;
   private boolean zzf;
   private boolean zzg;

   private zzbjh() {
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
         return new zzbjh();
      case 4:
         return new zzbjg(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   static {
      zzaqk.zzN(zzbjh.class, zzb);
   }
}
