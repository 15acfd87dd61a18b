/*
 * Callback with one method for a yes choice and one for no.
 */
package com.seldevo.chatgpt.callback;

public interface EvaluateCallback {
    void clickYes();
    void clickNo();
}
