/*
 * Builder for ModeSettings whose setters mark presenceBits alongside each write: bit 2 for enabled
 * and bit 1 for mode.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqe;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class ModeSettingsBuilder extends zzaqe<ModeSettings, ModeSettingsBuilder> implements zzarw {
    private ModeSettingsBuilder() {
        super(ModeSettings.DEFAULT_INSTANCE);
    }

    ModeSettingsBuilder(ModeSettingsSwitchMap switchMap) {
        this();
    }

    public final ModeSettingsBuilder setEnabled(boolean enabled) {
        // When zzb is set, zzx runs once and the flag clears before the write, so later setters on
        // this builder skip it.
        if (this.zzb) {
            zzx();
            this.zzb = false;
        }
        ((ModeSettings) this.zza).presenceBits |= 2;
        ((ModeSettings) this.zza).enabled = enabled;
        return this;
    }

    public final ModeSettingsBuilder setMode(int mode) {
        if (this.zzb) {
            zzx();
            this.zzb = false;
        }
        ((ModeSettings) this.zza).mode = mode - 1;
        ((ModeSettings) this.zza).presenceBits |= 1;
        return this;
    }
}
