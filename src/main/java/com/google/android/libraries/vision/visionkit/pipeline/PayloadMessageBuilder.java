/*
 * Builder for PayloadMessage with no setters of its own; both constructors start it from
 * PayloadMessage.DEFAULT_INSTANCE, and zzb uses the package-private one with null.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqe;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class PayloadMessageBuilder extends zzaqe<PayloadMessage, PayloadMessageBuilder> implements zzarw {
    private PayloadMessageBuilder() {
        super(PayloadMessage.DEFAULT_INSTANCE);
    }

    PayloadMessageBuilder(PayloadMessageSwitchMap switchMap) {
        this();
    }
}
