package com.seldevo.chatgpt.callback;

/**
 * Streams a chat answer: each piece of json, the chosen style, then the end.
 */
public interface ChatRequestCallback {
    void onResponse(String json);
    void onFinish();
    void setStyle(String style);
}
