package com.seldevo.chatgpt.callback;

/**
 * Choice made in ScanSelectDialog.
 */
public interface ScanSelectCallback {
    void selectPhoto();
    void takePhoto();
}
