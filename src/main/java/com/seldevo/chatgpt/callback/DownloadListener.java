package com.seldevo.chatgpt.callback;

import java.io.File;

/**
 * Progress (percent) and result of DownloadUtil.download.
 */
public interface DownloadListener {
    void onDownloading(int progress);
    void onDownloadSuccess(File file);
    void onDownloadFailed(Exception e);
}
