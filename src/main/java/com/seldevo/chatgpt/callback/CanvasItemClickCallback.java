package com.seldevo.chatgpt.callback;

/**
 * Reports the position of the tapped canvas style.
 */
public interface CanvasItemClickCallback {
    void itemClick(int position);
}
