package com.seldevo.chatgpt.callback;

/**
 * Confirms the delete in DeleteHistoryDialog.
 */
public interface DeleteHistoryCallback {
    void delete();
}
