/*
 * Message type on zzaqk wrapping one ProcessorDetails value plus presenceBits, both private, with
 * no setters here. zzb dispatches on method minus one, and its index-2 table has two entries.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class ProcessorSettings extends zzaqk<ProcessorSettings, ProcessorSettingsBuilder> implements zzarw {
    static final ProcessorSettings DEFAULT_INSTANCE;
    private ProcessorDetails details;
    private int presenceBits;

    private ProcessorSettings() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int method, Object firstArg, Object secondArg) {
        // 2 builds the message info, 3 a new message, 4 a new builder, 5 returns the default instance
        int index = method - 1;
        // Method 1 maps to index 0 and returns byte 1, while methods 4, 5 and 6 give a new
        // message, a new builder and DEFAULT_INSTANCE.
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new ProcessorSettings();
            }
            if (index == 4) {
                return new ProcessorSettingsBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        Object[] objects = {"", ""};
        return zzM(DEFAULT_INSTANCE, "", objects);
    }

    static {
        // DEFAULT_INSTANCE is assigned before zzN runs, and ProcessorSettingsBuilder reads it in
        // its private constructor.
        ProcessorSettings processorSettings = new ProcessorSettings();
        DEFAULT_INSTANCE = processorSettings;
        zzaqk.zzN(ProcessorSettings.class, processorSettings);
    }
}
