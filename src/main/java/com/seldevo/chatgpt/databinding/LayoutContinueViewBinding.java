/*
 * Binds the layout_continue_view layout: a LinearLayout root with a FrameLayout mArrowLayout, an
 * ImageView mImageArrow and a TextView mTvContinue. The inflate overloads inflate the layout and
 * hand the root to bind, which finds the three children by id in a fixed order and constructs the
 * binding only when all are present, throwing with the first missing id otherwise.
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

public final class LayoutContinueViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mArrowLayout;

  @NonNull
  public final ImageView mImageArrow;

  @NonNull
  public final TextView mTvContinue;

  private LayoutContinueViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mArrowLayout, @NonNull ImageView mImageArrow,
      @NonNull TextView mTvContinue) {
    this.rootView = rootView;
    this.mArrowLayout = mArrowLayout;
    this.mImageArrow = mImageArrow;
    this.mTvContinue = mTvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContinueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContinueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params; false defers attaching to the check below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_continue_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContinueViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run mArrowLayout, mImageArrow, mTvContinue; for example, with mImageArrow and
      // mTvContinue both absent, the break at the second check leaves id at R.id.mImageArrow, and
      // that is the name reported.
      id = R.id.mArrowLayout;
      FrameLayout mArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mArrowLayout == null) {
        break missingId;
      }

      id = R.id.mImageArrow;
      ImageView mImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (mImageArrow == null) {
        break missingId;
      }

      id = R.id.mTvContinue;
      TextView mTvContinue = ViewBindings.findChildViewById(rootView, id);
      if (mTvContinue == null) {
        break missingId;
      }

      // Each lookup casts to its declared type and the root is cast to LinearLayout here; any
      // mismatch throws ClassCastException.
      return new LayoutContinueViewBinding((LinearLayout) rootView, mArrowLayout, mImageArrow,
          mTvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
