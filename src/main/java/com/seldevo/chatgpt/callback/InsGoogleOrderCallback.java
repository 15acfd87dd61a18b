package com.seldevo.chatgpt.callback;

/**
 * Result of reporting a Google order to the backend.
 */
public interface InsGoogleOrderCallback {
    void onSuccess();
    void onFail();
}
