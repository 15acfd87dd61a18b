package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqe;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

/**
 * Builder for ProcessorSettings with no setters; both constructors start it from
 * ProcessorSettings.DEFAULT_INSTANCE, and zzb calls the package-private one with null.
 */
public final class ProcessorSettingsBuilder extends zzaqe<ProcessorSettings, ProcessorSettingsBuilder> implements zzarw {
    private ProcessorSettingsBuilder() {
        super(ProcessorSettings.DEFAULT_INSTANCE);
    }

    ProcessorSettingsBuilder(ProcessorSettingsSwitchMap switchMap) {
        this();
    }
}
