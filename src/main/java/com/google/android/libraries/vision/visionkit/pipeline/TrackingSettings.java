/*
 * Message type on zzaqk with a zzbfm config, limit, tag and level plus presenceBits, all private.
 * Fresh instances start with level 93 and presenceBits 0. zzb dispatches on method minus one and,
 * for index 2, passes a five-entry table to zzM.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbfm;

public final class TrackingSettings extends zzaqk<TrackingSettings, TrackingSettingsBuilder> implements zzarw {
    static final TrackingSettings DEFAULT_INSTANCE;
    private zzbfm config;
    private int limit;
    private int presenceBits;
    private String tag = "";
    private int level = 93;

    private TrackingSettings() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int method, Object firstArg, Object secondArg) {
        // 2 builds the message info, 3 a new message, 4 a new builder, 5 returns the default instance
        int index = method - 1;
        // Only index 0 returns byte 1; index 1 and values outside 0 to 5 reach the null return.
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new TrackingSettings();
            }
            if (index == 4) {
                return new TrackingSettingsBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        Object[] objects = {"", "", "", "", ""};
        return zzM(DEFAULT_INSTANCE, "", objects);
    }

    static {
        // DEFAULT_INSTANCE is assigned before zzN, so both zzb at index 5 and the builder
        // constructor see a non-null value.
        TrackingSettings trackingSettings = new TrackingSettings();
        DEFAULT_INSTANCE = trackingSettings;
        zzaqk.zzN(TrackingSettings.class, trackingSettings);
    }
}
