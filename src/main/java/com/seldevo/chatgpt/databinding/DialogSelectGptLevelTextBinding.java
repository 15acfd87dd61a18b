/*
 * Gives typed access to the seven child views of the dialog_select_gpt_level_text layout and to
 * its LinearLayout root. The fields form pairs with 35 and 40 suffixes (two FrameLayouts, two
 * ImageViews, two TextViews), plus one extra TextView, mTvGpt40Text. The inflate overloads build
 * the tree and pass it to bind. bind resolves the ids in declaration order and either returns a
 * fully populated instance or throws naming the first absent id.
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

public final class DialogSelectGptLevelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the layout must declare a FrameLayout, or a subclass of it, under
   * this id; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mGpt35Layout;

  @NonNull
  public final FrameLayout mGpt40Layout;

  @NonNull
  public final ImageView mImageSelectGpt35;

  @NonNull
  public final ImageView mImageSelectGpt40;

  @NonNull
  public final TextView mTvGpt35;

  @NonNull
  public final TextView mTvGpt40;

  /**
   * A separate id from mTvGpt40, so both TextViews must be present for bind to succeed.
   */
  @NonNull
  public final TextView mTvGpt40Text;

  /**
   * Takes every view already resolved by bind, so no field can be null after construction.
   */
  private DialogSelectGptLevelTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mGpt35Layout, @NonNull FrameLayout mGpt40Layout,
      @NonNull ImageView mImageSelectGpt35, @NonNull ImageView mImageSelectGpt40,
      @NonNull TextView mTvGpt35, @NonNull TextView mTvGpt40, @NonNull TextView mTvGpt40Text) {
    this.rootView = rootView;
    this.mGpt35Layout = mGpt35Layout;
    this.mGpt40Layout = mGpt40Layout;
    this.mImageSelectGpt35 = mImageSelectGpt35;
    this.mImageSelectGpt40 = mImageSelectGpt40;
    this.mTvGpt35 = mTvGpt35;
    this.mTvGpt40 = mTvGpt40;
    this.mTvGpt40Text = mTvGpt40Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGptLevelTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGptLevelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; addView below does the
    // attaching, so the returned root is always the layout's own root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_gpt_level_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGptLevelTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order and stop at the first null. Example: if only mTvGpt40Text is
    // missing, six lookups succeed, id holds R.id.mTvGpt40Text when the break fires, and the
    // exception message names it.
    missingId: {
      id = R.id.mGpt35Layout;
      FrameLayout mGpt35Layout = ViewBindings.findChildViewById(rootView, id);
      if (mGpt35Layout == null) {
        break missingId;
      }

      id = R.id.mGpt40Layout;
      FrameLayout mGpt40Layout = ViewBindings.findChildViewById(rootView, id);
      if (mGpt40Layout == null) {
        break missingId;
      }

      id = R.id.mImageSelectGpt35;
      ImageView mImageSelectGpt35 = ViewBindings.findChildViewById(rootView, id);
      if (mImageSelectGpt35 == null) {
        break missingId;
      }

      id = R.id.mImageSelectGpt40;
      ImageView mImageSelectGpt40 = ViewBindings.findChildViewById(rootView, id);
      if (mImageSelectGpt40 == null) {
        break missingId;
      }

      id = R.id.mTvGpt35;
      TextView mTvGpt35 = ViewBindings.findChildViewById(rootView, id);
      if (mTvGpt35 == null) {
        break missingId;
      }

      id = R.id.mTvGpt40;
      TextView mTvGpt40 = ViewBindings.findChildViewById(rootView, id);
      if (mTvGpt40 == null) {
        break missingId;
      }

      id = R.id.mTvGpt40Text;
      TextView mTvGpt40Text = ViewBindings.findChildViewById(rootView, id);
      if (mTvGpt40Text == null) {
        break missingId;
      }

      // The root cast requires the passed tree to start with a LinearLayout, matching getRoot's
      // return type.
      return new DialogSelectGptLevelTextBinding((LinearLayout) rootView, mGpt35Layout,
          mGpt40Layout, mImageSelectGpt35, mImageSelectGpt40, mTvGpt35, mTvGpt40, mTvGpt40Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
