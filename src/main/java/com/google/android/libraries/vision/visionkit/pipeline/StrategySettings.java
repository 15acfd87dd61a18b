/*
 * Message type on zzaqk with a strategy int and a private StrategyOptions, tracked by
 * presenceBits; strategy and presenceBits are package-private so StrategySettingsBuilder can write
 * them. newBuilder starts from DEFAULT_INSTANCE, and zzb's index-2 table passes
 * BinaryValueChecker.INSTANCE to zzM.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class StrategySettings extends zzaqk<StrategySettings, StrategySettingsBuilder> implements zzarw {
    static final StrategySettings DEFAULT_INSTANCE;
    private StrategyOptions options;
    int presenceBits;
    int strategy;

    private StrategySettings() {
    }

    public static StrategySettingsBuilder newBuilder() {
        // Relies on the static block having set DEFAULT_INSTANCE, which class initialization
        // ensures before this static method runs.
        return (StrategySettingsBuilder) DEFAULT_INSTANCE.zzA();
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int method, Object firstArg, Object secondArg) {
        // 2 builds the message info, 3 a new message, 4 a new builder, 5 returns the default instance
        int index = method - 1;
        // Method 1 gives index 0 and byte 1, while method 7 gives index 6 and falls to null.
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new StrategySettings();
            }
            if (index == 4) {
                return new StrategySettingsBuilder(null);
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
        StrategySettings strategySettings = new StrategySettings();
        DEFAULT_INSTANCE = strategySettings;
        zzaqk.zzN(StrategySettings.class, strategySettings);
    }
}
