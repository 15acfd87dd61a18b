/*
 * Lets the chat list report avatar taps, long presses together with the message text, and
 * per-message actions keyed by adapter position; registerContextMenu hands a message TextView to
 * the host.
 */
package com.seldevo.chatgpt.callback;

import android.view.View;
import android.widget.TextView;

/**
 * Actions on the messages of AIChatAdapter.
 */
public interface CopyCallback {
    void onClickHead();
    void longClickEvent(int position, String content);
    void registerContextMenu(TextView textView);
    void deleteMsg(int position);
    void onClickPlay(int position);
    void onClickRegenerate(int position);
    void onClickReportMore(int position, View anchorView);
}
