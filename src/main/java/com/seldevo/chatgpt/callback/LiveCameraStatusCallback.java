package com.seldevo.chatgpt.callback;

import android.graphics.Bitmap;

/**
 * States of the live camera preview.
 */
public interface LiveCameraStatusCallback {
    void searching();
    void searchResult(Bitmap bitmap);
    void confirmed();
}
