package com.seldevo.chatgpt.callback;

/**
 * Remaining counts of the user: GPT-3 chats, GPT-4 chats and pictures.
 */
public interface UserOrderInfoCallback {
    void onSuccess(int gpt3Count, int gpt4Count, int picCount);
    void onFail();
}
