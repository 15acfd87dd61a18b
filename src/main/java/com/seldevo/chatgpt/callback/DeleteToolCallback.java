package com.seldevo.chatgpt.callback;

/**
 * Confirms the delete in DeleteToolDialog.
 */
public interface DeleteToolCallback {
    void delete();
}
