/*
 * Shows a web page in an in-app WebView, or hands it to another app. load() starts this activity
 * with the address in the "URL" extra, and handlerIntent reads that extra and loads it. to()
 * passes the address to whatever app answers ACTION_VIEW instead. handlerIntent uses mWebView, so
 * init must have assigned it first. Back steps through page history, and onDestroy stops and
 * destroys the WebView.
 */
package com.seldevo.chatgpt.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.utils.L;

/**
 * Shows a web page (terms, privacy) inside the app, with a progress bar while it loads.
 */
@ViewInJect(bindLayoutId = R.layout.activity_load_web_content)
public class LoadWebContentActivity extends BaseActivity {
    private WebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * Opens the url inside the app.
     */
    public static void load(Context context, String url) {
        Intent intent = new Intent(context, LoadWebContentActivity.class);
        // The key must match the one handlerIntent reads.
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * Opens the url outside the app, in the browser (or the app that handles it).
     */
    public static void to(Context context, String url) {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the Uri; the
            // catch turns that into a warning.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            L.w("XXX", "LoadWebContentActivity to Exception: " + e.getMessage());
        }
    }

    @Override
    protected void init() {
        mWebView = findViewById(R.id.mWebView);
        mProgressBar = findViewById(R.id.mProgressBar);
        WebSettings settings = mWebView.getSettings();
        // Pages that rely on scripts or local storage need both settings to render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links stay inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100: at 40 the bar is visible and shows 40, and the final 100
                // hides it.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void handlerIntent(Intent intent) {
        String url = intent.getStringExtra("URL");
        L.i("XXX", "LoadWebContentActivity url: " + url);
        // A missing extra leaves the WebView empty.
        if (url != null) mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first, then closes the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is halted before destroy so no pending load runs against a destroyed view.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
