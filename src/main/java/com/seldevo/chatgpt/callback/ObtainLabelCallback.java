package com.seldevo.chatgpt.callback;

/**
 * Called when the tool labels have been obtained.
 */
public interface ObtainLabelCallback {
    void onComplete();
}
