/*
 * Defines a message with one int and two string fields, the strings starting empty and the int at
 * 0, plus a shared default instance registered with zzaqk at load. zze() returns a zzbir builder
 * from that default. Strings are set through the static access methods, which throw on null, and
 * read back by zzg() and zzh(), while zzc() returns the int.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbis extends zzaqk implements zzarw {
   static final zzbis zzb = new zzbis();
   int zzg;
   String zze;
   String zzf;

   public static zzbir zze() {
      return (zzbir)zzb.zzA();
   }

   private zzbis() {
      this.zze = "";
      this.zzf = "";
   }

   static void access$4600(zzbis message, String value) {
      value.getClass();
      message.zze = value;
   }

   static void access$4900(zzbis message, String value) {
      value.getClass();
      message.zzf = value;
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
         return new zzbis();
      case 4:
         return new zzbir(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   public final int zzc() {
      return this.zzg;
   }

   public final String zzg() {
      return this.zze;
   }

   public final String zzh() {
      return this.zzf;
   }

   static {
      zzaqk.zzN(zzbis.class, zzb);
   }
}
