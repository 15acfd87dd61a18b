/*
 * Holds three ints and three list fields that the constructor creates with zzG and zzH. The zzb
 * method returns the byte 1 for request 1 and goes through zzM for request 3. It returns a new
 * zzalu, a new zzalt and zzb for requests 4, 5 and 6.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public final class zzalu extends zzaqk implements zzarw {
    private zzalu() {
      // zzf and zzg start at -1 rather than 0, so a fresh instance and zzb both carry -1 for them
      // until they are set.
      zzf = -1;
      zzg = -1;
      zzh = zzG();
      zzi = zzH();
      zzj = zzG();
    }

    private int zze;
    private int zzf;
    private int zzg;
    private zzaqp zzh;
    private zzaqq zzi;
    private zzaqp zzj;

    static final zzalu zzb;
    static {
      zzb = new zzalu();
      zzN(zzalu.class, zzb);
    }

    @Override
    protected final Object zzb(
        int method, Object arg1, Object arg2) {
      // Dispatches on the requested message operation.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 2:
          Object[] objects = new Object[] {"", "", "", "", "", ""};
          String info = "";
          return zzM(zzb, info, objects);
        case 3:
          return new zzalu();
        case 4:
          return new zzalt(null);
        case 5:
          return zzb;
        default:
          return null;
      }
    }

}
