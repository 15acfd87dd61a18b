/*
 * Holds one zzaop field behind a shared default instance zzb, which zzc() returns. The zzb method
 * answers request 1 with the byte 1, request 3 through zzM, and requests 4, 5 and 6 with a new
 * zzali, a new zzalh and zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzali extends zzaqk implements zzarw {
    private zzali() {}

    private zzaop zze;

    static final zzali zzb;
    static {
        zzb = new zzali();
        zzN(zzali.class, zzb);
    }

    public static zzali zzc() {
      return zzb;
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 2:
          Object[] objects = new Object[] {""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzali();
        case 4:
          // The argument is ignored by zzalh, so null is passed.
          return new zzalh(null);
        case 5:
          return zzb;
        default:
          return null;
      }
    }

}
