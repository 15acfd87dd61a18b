/*
 * Stateless int check shared through INSTANCE by RecognitionSettings, whose zzb table hands it to
 * zzM as the last entry.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqo;

final class BinaryValueVerifier implements zzaqo {
    static final zzaqo INSTANCE = new BinaryValueVerifier();

    private BinaryValueVerifier() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqo
    public final boolean zza(int value) {
        // Accepts exactly 0 and 1, so 2 or -1 give false.
        return value == 0 || value == 1;
    }
}
