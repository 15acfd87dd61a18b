/*
 * Message type on zzaqk that holds a flag and a name, with presenceBits recording which of the two
 * was set: bit 1 for the flag and bit 2 for the name. The static setters write straight into the
 * instance they are given. newBuilder starts a DetectorOptionsBuilder from DEFAULT_INSTANCE, and
 * zzb answers numbered requests by method minus one.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class DetectorOptions extends zzaqk<DetectorOptions, DetectorOptionsBuilder> implements zzarw {
    static final DetectorOptions DEFAULT_INSTANCE;
    boolean flag;
    int presenceBits;
    String name = "";

    private DetectorOptions() {
    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.zzA();
    }

    static void setName(DetectorOptions options, String value) {
        // A null value throws NullPointerException here, before presenceBits or name change, so a
        // failed call leaves options untouched.
        value.getClass();
        // Bits are ORed in, so repeated calls keep the other bit intact; setFlag followed by
        // setName yields presenceBits 3.
        options.presenceBits |= 2;
        options.name = value;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int method, Object firstArg, Object secondArg) {
        // 2 builds the message info, 3 a new message, 4 a new builder, 5 returns the default instance
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new DetectorOptions();
            }
            if (index == 4) {
                return new DetectorOptionsBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        Object[] objects = {"", "", ""};
        return zzM(DEFAULT_INSTANCE, "", objects);
    }

    static void setFlag(DetectorOptions options, boolean flag) {
        options.presenceBits |= 1;
        options.flag = flag;
    }

    static {
        DetectorOptions detectorOptions = new DetectorOptions();
        DEFAULT_INSTANCE = detectorOptions;
        zzaqk.zzN(DetectorOptions.class, detectorOptions);
    }
}
