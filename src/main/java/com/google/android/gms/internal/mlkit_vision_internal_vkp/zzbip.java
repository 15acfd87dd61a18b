/*
 * Defines a message of five string fields, all starting as empty strings, with a shared default
 * instance that is registered with zzaqk at class load and returned by zzf(). zzc() returns a
 * zzbio builder taken from that default. The builder writes through the static access methods,
 * each rejecting null with a NullPointerException, and the getters return the fields as stored.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzbip extends zzaqk implements zzarw {
   static final zzbip zzb = new zzbip();
   String zze;
   String zzf;
   String zzg;
   String zzh;
   String zzi;

   public static zzbio zzc() {
      return (zzbio)zzb.zzA();
   }

   private zzbip() {
      this.zze = "";
      this.zzf = "";
      this.zzg = "";
      this.zzh = "";
      this.zzi = "";
   }

   /**
    * Accessor suffixes map to fields as follows: 4600 sets zze, 4900 sets zzh, 6200 sets zzi, 6700
    * sets zzf and 6900 sets zzg.
    */
   static void access$4600(zzbip message, String value) {
      value.getClass();
      message.zze = value;
   }

   static void access$4900(zzbip message, String value) {
      value.getClass();
      message.zzh = value;
   }

   static void access$6200(zzbip message, String value) {
      value.getClass();
      message.zzi = value;
   }

   static void access$6700(zzbip message, String value) {
      value.getClass();
      message.zzf = value;
   }

   static void access$6900(zzbip message, String value) {
      value.getClass();
      message.zzg = value;
   }

   // Dispatches on the generated-message method index.
   @Override
   protected final Object zzb(int method, Object firstArg, Object secondArg) {
      // Method 5 reaches case 4 and yields a new zzbio, while method 6 returns the shared zzb
      // itself.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fieldInfo = new Object[]{"", "", "", "", ""};
         return zzM(zzb, "", fieldInfo);
      case 3:
         return new zzbip();
      case 4:
         return new zzbio(null);
      case 5:
         return zzb;
      default:
         return null;
      }
   }

   /**
    * Returns the shared instance rather than a new one, so zzbim.zzg() hands this same object to
    * its callers whenever its field is unset.
    */
   public static zzbip zzf() {
      return zzb;
   }

   public final String zzg() {
      return this.zzi;
   }

   public final String zzh() {
      return this.zze;
   }

   public final String zzi() {
      return this.zzh;
   }

   public final String zzj() {
      return this.zzg;
   }

   public final String zzk() {
      return this.zzf;
   }

   static {
      zzaqk.zzN(zzbip.class, zzb);
   }
}
