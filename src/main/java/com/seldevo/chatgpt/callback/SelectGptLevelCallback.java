package com.seldevo.chatgpt.callback;

/**
 * Reports the chosen GPT level (1 or 2).
 */
public interface SelectGptLevelCallback {
    void selectGptLevel(int level);
}
