package com.seldevo.chatgpt.callback;

/**
 * Called when MusicPlayer finishes playing.
 */
public interface MusicPlayCompleteCallback {
    void onComplete();
}
