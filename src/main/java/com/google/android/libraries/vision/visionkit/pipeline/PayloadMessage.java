/*
 * Message type on zzaqk that keeps a payload Object with a payloadCase selector, presenceBits and
 * a zziw metadata field, all private with no accessors here. Its behavior is zzb, which dispatches
 * on method minus one, plus the static block that registers DEFAULT_INSTANCE.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbfc;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbp;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zziw;

public final class PayloadMessage extends zzaqk<PayloadMessage, PayloadMessageBuilder> implements zzarw {
    static final PayloadMessage DEFAULT_INSTANCE;
    private Object payload;
    /**
     * Starts at 0 in every fresh instance, DEFAULT_INSTANCE included.
     */
    private int payloadCase = 0;
    private int presenceBits;
    private zziw metadata;

    private PayloadMessage() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk
    protected final Object zzb(int method, Object firstArg, Object secondArg) {
        // 2 builds the message info, 3 a new message, 4 a new builder, 5 returns the default instance
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        // Index 1 and anything outside 0 to 5 fall through to null, while index 2 skips this block
        // to build the zzM table.
        if (index != 2) {
            if (index == 3) {
                return new PayloadMessage();
            }
            if (index == 4) {
                return new PayloadMessageBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        // The table has six entries, and the last two are the zzbp and zzbfc classes.
        Object[] objects = {"", "", "", "", zzbp.class, zzbfc.class};
        return zzM(DEFAULT_INSTANCE, "", objects);
    }

    static {
        PayloadMessage payloadMessage = new PayloadMessage();
        DEFAULT_INSTANCE = payloadMessage;
        zzaqk.zzN(PayloadMessage.class, payloadMessage);
    }
}
