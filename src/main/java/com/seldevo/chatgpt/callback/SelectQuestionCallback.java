/*
 * Receives the text of a question the user picked from a list.
 */
package com.seldevo.chatgpt.callback;

public interface SelectQuestionCallback {
    void selectQuestion(String question);
}
