/*
 * Downloads a URL to a file with OkHttp and reports progress, success or failure to a listener.
 * download enqueues the request asynchronously, and the response is streamed to the file on
 * OkHttp's callback thread. Every listener call is posted through a main-looper Handler, so
 * listeners run on the main thread. get creates the single instance lazily, and one client is
 * shared by all downloads.
 */
package com.seldevo.chatgpt.utils;

import android.os.Handler;
import android.os.Looper;

import com.seldevo.chatgpt.callback.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Set in the constructor, so it exists once get has been called.
     */
    private static Handler mHandler;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * @param url             下载连接
     * @param destFileDir     下载的目录
     * @param destFileName    下载的文件名字
     * @param listener        下载的监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final DownloadListener listener) {

        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);

        //异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Posted to the main looper through mHandler like the other listener calls.
                mHandler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                // The body is copied to the file in 2048-byte chunks.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                //储存下载文件的目录
                File dir = new File(destFileDir);
                dir.delete();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                L.e("lz----:", " " + file);
                try {
                    // A non-2xx response becomes an IOException, so it reaches onDownloadFailed
                    // through the same catch as read and write errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received so far; for example, 1024 of 4096 bytes
                        // gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中
                        if (total > 0) {
                            mHandler.post(() -> listener.onDownloading(progress));
                        }
                    }
                    fos.flush();
                    //下载完成
                    mHandler.post(() -> listener.onDownloadSuccess(file));
                } catch (Exception e) {
                    //下载失败
                    mHandler.post(() -> listener.onDownloadFailed(e));
                } finally {
                    // Closes both streams whether or not the download succeeded; a failure to
                    // close is only logged, and the listener is not told.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        L.e("XXX", "download fail");
                    }
                }
            }
        });
    }

}
