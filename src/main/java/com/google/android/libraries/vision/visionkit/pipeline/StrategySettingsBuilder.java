/*
 * Builder for StrategySettings whose single setter writes the strategy field and marks bit 1 of
 * presenceBits.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqe;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class StrategySettingsBuilder extends zzaqe<StrategySettings, StrategySettingsBuilder> implements zzarw {
    private StrategySettingsBuilder() {
        super(StrategySettings.DEFAULT_INSTANCE);
    }

    public final StrategySettingsBuilder setStrategy(int strategy) {
        // If zzb is set, zzx runs first and zzb is cleared, so a second call finds zzb false and
        // goes straight to the writes.
        if (this.zzb) {
            zzx();
            this.zzb = false;
        }
        ((StrategySettings) this.zza).strategy = 1;
        ((StrategySettings) this.zza).presenceBits |= 1;
        return this;
    }

    StrategySettingsBuilder(StrategySettingsSwitchMap switchMap) {
        this();
    }
}
