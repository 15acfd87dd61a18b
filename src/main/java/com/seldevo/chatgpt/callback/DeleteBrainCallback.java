package com.seldevo.chatgpt.callback;

/**
 * Reports the position of the brain-trust entry to delete.
 */
public interface DeleteBrainCallback {
    void delete(int position);
}
