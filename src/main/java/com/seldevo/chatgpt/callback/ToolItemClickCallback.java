package com.seldevo.chatgpt.callback;

/**
 * Actions on the rows of AIToolsAdapter.
 */
public interface ToolItemClickCallback {
    void clickItem(int position);
    void clickEdit(int position);
    void clickClone(int position);
}
