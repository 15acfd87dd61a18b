package com.seldevo.chatgpt.callback;

/**
 * Called when the subscription query has finished.
 */
public interface QuerySubsCallback {
    void queryFinish();
}
