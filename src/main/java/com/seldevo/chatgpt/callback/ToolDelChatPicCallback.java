package com.seldevo.chatgpt.callback;

/**
 * Reports the position of the tool picture to delete.
 */
public interface ToolDelChatPicCallback {
    void onDelete(int position);
}
