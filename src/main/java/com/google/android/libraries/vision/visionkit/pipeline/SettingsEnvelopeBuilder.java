package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqe;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

/**
 * Builder with no setters that starts from SettingsEnvelope.DEFAULT_INSTANCE; the package-private
 * constructor only runs the private one, so zzb-style callers may pass null.
 */
public final class SettingsEnvelopeBuilder extends zzaqe<SettingsEnvelope, SettingsEnvelopeBuilder> implements zzarw {
    private SettingsEnvelopeBuilder() {
        super(SettingsEnvelope.DEFAULT_INSTANCE);
    }

    SettingsEnvelopeBuilder(SettingsEnvelopeSwitchMap switchMap) {
        this();
    }
}
