/*
 * Binds the dialog_submitted_tool layout to three TextViews and its LinearLayout root. The inflate
 * overloads inflate the resource and pass the root to bind. bind resolves mTvCancel, mTvContent
 * and mTvOk in order, throwing with the resource name of the first one missing.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class DialogSubmittedToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id is shared with the dialog_select_head layout; findChildViewById searches only beneath
   * this binding's root, so the two layouts never mix.
   */
  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvOk;

  private DialogSubmittedToolBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvContent, @NonNull TextView mTvOk) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvContent = mTvContent;
    this.mTvOk = mTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmittedToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmittedToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView attaches it afterwards when
    // attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_submitted_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmittedToolBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the step in progress; for example, when mTvContent is absent, the break leaves id
    // at R.id.mTvContent and mTvOk is not checked.
    missingId: {
      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvOk;
      TextView mTvOk = ViewBindings.findChildViewById(rootView, id);
      if (mTvOk == null) {
        break missingId;
      }

      return new DialogSubmittedToolBinding((LinearLayout) rootView, mTvCancel, mTvContent, mTvOk);
    }
    // Only the break path reaches here, so id always names an id that was searched and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
