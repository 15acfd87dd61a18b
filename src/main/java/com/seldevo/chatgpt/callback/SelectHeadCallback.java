package com.seldevo.chatgpt.callback;

/**
 * Choice made in SelectHeadDialog.
 */
public interface SelectHeadCallback {
    void generated();
    void gallery();
}
