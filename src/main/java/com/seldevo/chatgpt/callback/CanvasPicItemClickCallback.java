package com.seldevo.chatgpt.callback;

import android.view.View;

/**
 * Clicks on the rows of CanvasAdapter.
 */
public interface CanvasPicItemClickCallback {
    void clickPic(String pic, View view, int position);
    void clickRegeneration(int position);
    void clickReportPic(int position);
    void deleteItem(int index);
}
