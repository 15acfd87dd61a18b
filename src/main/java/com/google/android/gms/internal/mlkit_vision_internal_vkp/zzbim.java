/*
 * Defines a message type with two nested-message fields and one string field, plus one shared
 * default instance registered through zzaqk.zzN when the class loads. The static access methods
 * set fields and throw NullPointerException on a null value before anything changes. The getters
 * zzc() and zzg() return the nested types' default instances when a field is still null, and zze()
 * returns zzA() of the default cast to zzbil.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbim extends zzaqk implements zzarw {
   static final zzbim zzb = new zzbim();
   zzbip zze;
   zzbij zzf;
   String zzg;

   public static zzbil zze() {
      return (zzbil)zzb.zzA();
   }

   private zzbim() {
      this.zzg = "";
   }

   static void access$4600(zzbim message, zzbip value) {
      value.getClass();
      message.zze = value;
   }

   static void access$4900(zzbim message, zzbij value) {
      value.getClass();
      message.zzf = value;
   }

   static void access$6200(zzbim message, String value) {
      value.getClass();
      message.zzg = value;
   }

   // Dispatches on the generated-message method index.
   @Override
   protected final Object zzb(int method, Object firstArg, Object secondArg) {
      // Subtracting 1 turns the index into a case number: method 4 reaches case 3 and returns a
      // fresh zzbim, method 6 returns the shared zzb, and any value outside 1 to 6 yields null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fieldInfo = new Object[]{"", "", ""};
         return zzM(zzb, "", fieldInfo);
      case 3:
         return new zzbim();
      case 4:
         return new zzbil(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   public final zzbij zzc() {
      zzbij value = this.zzf;
      return value == null ? zzbij.zzg() : value;
   }

   public final zzbip zzg() {
      zzbip value = this.zze;
      return value == null ? zzbip.zzf() : value;
   }

   public final String zzh() {
      return this.zzg;
   }

   static {
      zzaqk.zzN(zzbim.class, zzb);
   }
}
