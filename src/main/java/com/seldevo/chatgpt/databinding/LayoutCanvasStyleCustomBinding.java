/*
 * Binds the layout_canvas_style_custom layout: a LinearLayout root, an EditText mEditStyle and a
 * plain View mMaskView. The inflate overloads inflate the layout and pass the root to bind, which
 * looks both children up by id in order and constructs the binding only when both are found;
 * otherwise it throws with the first missing id.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class LayoutCanvasStyleCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditStyle;

  @NonNull
  public final View mMaskView;

  private LayoutCanvasStyleCustomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditStyle, @NonNull View mMaskView) {
    this.rootView = rootView;
    this.mEditStyle = mEditStyle;
    this.mMaskView = mMaskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCanvasStyleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCanvasStyleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but stays detached unless attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_canvas_style_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCanvasStyleCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // mEditStyle is checked before mMaskView, so when both are missing id still holds
      // R.id.mEditStyle and the message names only it.
      id = R.id.mEditStyle;
      // Assignment to EditText casts the found view; another class under this id throws
      // ClassCastException.
      EditText mEditStyle = ViewBindings.findChildViewById(rootView, id);
      if (mEditStyle == null) {
        break missingId;
      }

      id = R.id.mMaskView;
      View mMaskView = ViewBindings.findChildViewById(rootView, id);
      if (mMaskView == null) {
        break missingId;
      }

      return new LayoutCanvasStyleCustomBinding((LinearLayout) rootView, mEditStyle, mMaskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
