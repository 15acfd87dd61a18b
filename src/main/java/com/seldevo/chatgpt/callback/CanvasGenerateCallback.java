package com.seldevo.chatgpt.callback;

import com.seldevo.chatgpt.model.StabilityPicModel;

/**
 * Result of a canvas picture request; onFail gets the status code.
 */
public interface CanvasGenerateCallback {
    void onSuccess(StabilityPicModel.Data data);
    void onFail(int code);
}
