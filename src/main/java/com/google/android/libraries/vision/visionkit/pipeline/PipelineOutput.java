/*
 * Message type on zzaqk holding one collection, stageResults, whose table entry names
 * StageResult.class. zzb returns byte 1, a new message, a new builder, DEFAULT_INSTANCE or the zzM
 * result according to method minus one, and null otherwise.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqk;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaqt;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzarw;

public final class PipelineOutput extends zzaqk<PipelineOutput, PipelineOutputBuilder> implements zzarw {
    static final PipelineOutput DEFAULT_INSTANCE;
    /**
     * Set from zzJ() each time the constructor runs.
     */
    private zzaqt stageResults = zzJ();

    private PipelineOutput() {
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
                return new PipelineOutput();
            }
            if (index == 4) {
                return new PipelineOutputBuilder(null);
            }
            if (index == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
        Object[] objects = {"", StageResult.class};
        return zzM(DEFAULT_INSTANCE, "", objects);
    }

    static {
        // The instance is stored in DEFAULT_INSTANCE before zzN is called, so zzb at index 5 and
        // the builder constructor both see it.
        PipelineOutput pipelineOutput = new PipelineOutput();
        DEFAULT_INSTANCE = pipelineOutput;
        zzaqk.zzN(PipelineOutput.class, pipelineOutput);
    }
}
