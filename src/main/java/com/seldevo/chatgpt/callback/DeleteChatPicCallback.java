package com.seldevo.chatgpt.callback;

/**
 * Reports that a chat picture was deleted.
 */
public interface DeleteChatPicCallback {
    void onDelete();
}
