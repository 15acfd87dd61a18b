/*
 * Message type on zzaqk holding enabled and mode, with presenceBits marking which were set, and
 * ModeSettingsBuilder writes these package-private fields directly. Fresh instances start with
 * mode 1 and no bits set. zzb answers by method minus one, and its index-2 table passes
 * BinaryValueChecker.INSTANCE to zzM.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class ModeSettings extends zzaqk<ModeSettings, ModeSettingsBuilder> implements zzarw {
    static final ModeSettings DEFAULT_INSTANCE;
    boolean enabled;
    int mode = 1;
    int presenceBits;

    private ModeSettings() {
    }

    public static ModeSettingsBuilder newBuilder() {
        return (ModeSettingsBuilder) DEFAULT_INSTANCE.zzA();
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int method, Object firstArg, Object secondArg) {
        // 2 builds the message info, 3 a new message, 4 a new builder, 5 returns the default instance
        int index = method - 1;
        // Method 1 gives index 0 and answers byte 1, while method 2 gives index 1, which falls
        // through to the null return.
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new ModeSettings();
            }
            if (index == 4) {
                return new ModeSettingsBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        Object[] objects = {"", "", BinaryValueChecker.INSTANCE, ""};
        return zzM(DEFAULT_INSTANCE, "", objects);
    }

    static {
        // DEFAULT_INSTANCE is set before zzN receives it, and both newBuilder and the builder
        // constructor read it.
        ModeSettings modeSettings = new ModeSettings();
        DEFAULT_INSTANCE = modeSettings;
        zzaqk.zzN(ModeSettings.class, modeSettings);
    }
}
