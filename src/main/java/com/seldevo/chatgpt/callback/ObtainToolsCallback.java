package com.seldevo.chatgpt.callback;

/**
 * Called when the tools have been obtained.
 */
public interface ObtainToolsCallback {
    void onComplete();
}
