package com.seldevo.chatgpt.callback;

/**
 * Actions on the rows of HistoriesAdapter.
 */
public interface HistoryItemCallback {
    void clickItem(int position);
    void delete(int position);
    void pin(int position);
}
