/*
 * Holds one zzaqt list, created in the constructor by zzJ, behind a shared default instance zzb.
 * The zzb method answers request 3 through zzM with an array naming zzalz.class. Requests 4, 5 and
 * 6 return a new zzama, a new zzalx and zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzama extends zzaqk implements zzarw {
    private zzama() {
      zze = zzJ();
    }

    private zzaqt zze;

    static final zzama zzb;
    static {
      zzb = new zzama();
      zzN(zzama.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 2:
          Object[] objects = new Object[] {"", zzalz.class};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzama();
        case 4:
          return new zzalx(null);
        case 5:
          return zzb;
        default:
          return null;
      }
    }

}
