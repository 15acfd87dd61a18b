/*
 * Message type on zzaqk holding a zzbfm config, limit, verbose, level and stages, with
 * presenceBits, all private. zzb dispatches on method minus one: for index 2 it passes a
 * seven-entry table ending in BinaryValueVerifier.INSTANCE to zzM, and the static block registers
 * DEFAULT_INSTANCE with zzN.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbfm;

public final class RecognitionSettings extends zzaqk<RecognitionSettings, RecognitionSettingsBuilder> implements zzarw {
    static final RecognitionSettings DEFAULT_INSTANCE;
    private zzbfm config;
    private int limit;
    private int presenceBits;
    private boolean verbose;
    private int level;
    private String stages = "";

    private RecognitionSettings() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int method, Object firstArg, Object secondArg) {
        // 2 builds the message info, 3 a new message, 4 a new builder, 5 returns the default instance
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        // Index 1, or any index above 5 or below 0, ends in the null return, and only index 2
        // reaches the table.
        if (index != 2) {
            if (index == 3) {
                return new RecognitionSettings();
            }
            if (index == 4) {
                return new RecognitionSettingsBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        Object[] objects = {"", "", "", "", "", "", BinaryValueVerifier.INSTANCE};
        return zzM(DEFAULT_INSTANCE, "", objects);
    }

    static {
        // DEFAULT_INSTANCE is assigned first because the builder constructor and zzb at index 5
        // both use it.
        RecognitionSettings recognitionSettings = new RecognitionSettings();
        DEFAULT_INSTANCE = recognitionSettings;
        zzaqk.zzN(RecognitionSettings.class, recognitionSettings);
    }
}
