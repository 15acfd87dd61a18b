package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqj;

/**
 * Builds a seven-slot int table during class initialization, after zzaqj.zza() has run.
 */
final class SettingsEnvelopeSwitchMap {
    static final int[] switchMap;

    static {
        zzaqj.zza();
        // The stores give slots 0 to 6 the values 6, 7, 3, 1, 2, 4 and 5, so each value 1 to 7
        // appears once.
        switchMap = new int[7];
        try {
            // Because each store has its own try, a NoSuchFieldError leaves just that slot at 0.
            switchMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
