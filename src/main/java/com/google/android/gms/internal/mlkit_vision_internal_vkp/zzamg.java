/*
 * Holds an int, a zzami, a float and a zzaqp list behind a shared default instance zzb. The zzb
 * method keeps a byte flag zzi that starts at 2. Request 1 returns the flag, request 3 goes
 * through zzM, and requests 4, 5 and 6 give a new zzamg, a new zzamf and zzb.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzamg extends zzaqk implements zzarw {
    private zzamg() {
      zzi = 2;
      zzh = zzG();
    }

    private int zze;
    private zzami zzf;
    private float zzg;
    // Cached initialization state: 2 means not yet computed.
    private byte zzi;
    private zzaqp zzh;

    static final zzamg zzb;
    static {
      zzb = new zzamg();
      zzN(zzamg.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return zzi;
        case 2:
          Object[] objects = new Object[] {"", "", "", ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzamg();
        case 4:
          return new zzamf(null);
        case 5:
          return zzb;
        default:
          // Any request other than 1 and 3 to 6 lands here and stores 0 for a null arg1 or 1
          // otherwise. Request 1 then returns that value.
          zzi = (byte) (arg1 == null ? 0 : 1);
          return null;
      }
    }

}
