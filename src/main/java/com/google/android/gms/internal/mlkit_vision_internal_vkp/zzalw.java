/*
 * Holds an int, a float and another int behind a shared default instance zzb. Its zzb method keeps
 * a byte flag zzh: request 1 returns the flag, request 3 goes through zzM, and requests 4, 5 and 6
 * yield a new zzalw, a new zzalv and zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalw extends zzaqk implements zzarw {
    private zzalw() {
      zzh = 2;
    }

    private int zze;
    private float zzf;
    private int zzg;
    // Cached initialization state: 2 means not yet computed.
    private byte zzh;

    static final zzalw zzb;
    static {
      zzb = new zzalw();
      zzN(zzalw.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return zzh;
        case 2:
          Object[] objects = new Object[] {"", "", ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzalw();
        case 4:
          return new zzalv(null);
        case 5:
          return zzb;
        default:
          // For request 2 or any unlisted number, the flag becomes 0 when arg1 is null and 1
          // otherwise. Request 1 then returns that value instead of 2.
          zzh = (byte) (arg1 == null ? 0 : 1);
          return null;
      }
    }

}
