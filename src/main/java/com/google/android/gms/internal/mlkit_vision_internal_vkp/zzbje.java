/*
 * Defines a message with int, float, string and two list fields, plus a shared default instance
 * registered at load.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbje extends zzaqk implements zzarw {
   static final zzbje zzb = new zzbje();
   private int zze;
   private float zzh;
   private String zzf;
   private int zzg;
   private zzaqt zzi;
   private zzaqt zzj;

   private zzbje() {
      this.zzf = "";
      // Starts at -1 rather than Java's default 0, so both fresh instances and the shared default
      // carry -1 here.
      this.zzg = -1;
      // The two list fields each start from their own zzaqk.zzJ() call.
      this.zzi = zzaqk.zzJ();
      this.zzj = zzaqk.zzJ();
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
         Object[] fieldInfo = new Object[]{"", "", "", "", "", ""};
         return zzM(zzb, "", fieldInfo);
      case 3:
         return new zzbje();
      case 4:
         return new zzbjd(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   static {
      zzaqk.zzN(zzbje.class, zzb);
   }
}
