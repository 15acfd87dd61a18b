/*
 * Defines a message holding an int and three nested messages of types zzbiy, zzbje and zzbjh, left
 * at 0 and null by the empty constructor, with a shared default instance registered through
 * zzaqk.zzN at class load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbjb extends zzaqk implements zzarw {
   static final zzbjb zzb = new zzbjb();
   private int zze;
   private zzbiy zzf;
   private zzbje zzg;
   private zzbjh zzh;

   private zzbjb() {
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
         // Four entries, as many as the declared fields.
         Object[] fieldInfo = new Object[]{"", "", "", ""};
         return zzM(zzb, "", fieldInfo);
      case 3:
         return new zzbjb();
      case 4:
         return new zzbja(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   static {
      zzaqk.zzN(zzbjb.class, zzb);
   }
}
