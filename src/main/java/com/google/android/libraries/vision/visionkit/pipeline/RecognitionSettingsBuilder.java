package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqe;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

/**
 * Builder for RecognitionSettings with no setters; both constructors start it from
 * RecognitionSettings.DEFAULT_INSTANCE, and zzb calls the package-private one with null.
 */
public final class RecognitionSettingsBuilder extends zzaqe<RecognitionSettings, RecognitionSettingsBuilder> implements zzarw {
    private RecognitionSettingsBuilder() {
        super(RecognitionSettings.DEFAULT_INSTANCE);
    }

    RecognitionSettingsBuilder(RecognitionSettingsSwitchMap switchMap) {
        this();
    }
}
