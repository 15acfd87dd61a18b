/*
 * Binds the activity_history layout, a LinearLayout root holding a FrameLayout, an ImageView and a
 * TextView, to typed fields. Callers inflate through either overload or bind an existing tree.
 * Either way bind checks all three ids and throws on the first missing one, so a returned binding
 * never holds a null view.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivityHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The FrameLayout container. This class only exposes it; whatever it shows is placed there by
   * code outside this class.
   */
  public final FrameLayout mFlContent;

  public final ImageView mImageBack;

  public final TextView mTvTitle;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mFlContent,
      @NonNull ImageView mImageBack, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mFlContent = mFlContent;
    this.mImageBack = mImageBack;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups stop at the first failure. A tree lacking both mFlContent and mTvTitle reports
      // only mFlContent.
      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityHistoryBinding((LinearLayout) rootView, mFlContent, mImageBack, mTvTitle);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
