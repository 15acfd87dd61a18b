/*
 * Binds the activity_load_web_content layout, a LinearLayout root with a ProgressBar and a
 * WebView, to typed fields. Inflating and binding both end in bind, which throws as soon as either
 * child is missing. A returned binding therefore always has both views set.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivityLoadWebContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar mProgressBar;

  /**
   * Only holds the WebView reference. No settings or clients are configured here.
   */
  public final WebView mWebView;

  private ActivityLoadWebContentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mProgressBar, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root view; the root is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_load_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadWebContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The progress bar is checked first, so a tree missing both views reports the progress bar's
      // id.
      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root and throws ClassCastException for any
      // other type.
      return new ActivityLoadWebContentBinding((LinearLayout) rootView, mProgressBar, mWebView);
    }
    // Reports the id whose lookup failed, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
