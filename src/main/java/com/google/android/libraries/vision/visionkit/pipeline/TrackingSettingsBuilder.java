package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqe;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

/**
 * Builder for TrackingSettings with no setters; both constructors start from
 * TrackingSettings.DEFAULT_INSTANCE, and zzb passes null to the package-private one.
 */
public final class TrackingSettingsBuilder extends zzaqe<TrackingSettings, TrackingSettingsBuilder> implements zzarw {
    private TrackingSettingsBuilder() {
        super(TrackingSettings.DEFAULT_INSTANCE);
    }

    TrackingSettingsBuilder(TrackingSettingsSwitchMap switchMap) {
        this();
    }
}
