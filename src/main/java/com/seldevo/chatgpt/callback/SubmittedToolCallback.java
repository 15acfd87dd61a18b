package com.seldevo.chatgpt.callback;

/**
 * Called when SubmittedToolDialog is confirmed.
 */
public interface SubmittedToolCallback {
    void submittedTool();
}
