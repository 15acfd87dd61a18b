/*
 * Calls zzaqj.zza() and then builds a seven-entry int table at class load, giving each index from
 * 0 to 6 a different value from 1 to 7.
 */
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

final class zzbel {
    static final int[] zza;

    static {
        zzaqj.zza();
        // After the stores below, index 0 holds 6, index 1 holds 7, index 2 holds 3, index 3 holds
        // 1, index 4 holds 2, index 5 holds 4 and index 6 holds 5.
        int[] ordinals = new int[7];
        zza = ordinals;
        // Each store is guarded by its own catch, so a store that fails keeps its slot at the
        // default 0.
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
