/*
 * Binds the dialog_select_head layout to three TextViews and its LinearLayout root. inflate
 * creates the tree from the resource and hands it to bind. bind resolves mTvCancel, mTvGallery and
 * mTvGenerated in that order and returns an instance only when all three exist.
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

public final class DialogSelectHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same id also exists in the dialog_submitted_tool layout; bind searches only beneath the
   * root it is given, so views from another layout are never picked up.
   */
  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvGallery;

  @NonNull
  public final TextView mTvGenerated;

  private DialogSelectHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvCancel,
      @NonNull TextView mTvGallery, @NonNull TextView mTvGenerated) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvGallery = mTvGallery;
    this.mTvGenerated = mTvGenerated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A missing view ends the search at that step; for example, if mTvGallery is absent,
    // mTvGenerated is never looked up and the message names mTvGallery.
    missingId: {
      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvGallery;
      TextView mTvGallery = ViewBindings.findChildViewById(rootView, id);
      if (mTvGallery == null) {
        break missingId;
      }

      id = R.id.mTvGenerated;
      TextView mTvGenerated = ViewBindings.findChildViewById(rootView, id);
      if (mTvGenerated == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws before any instance is built.
      return new DialogSelectHeadBinding((LinearLayout) rootView, mTvCancel, mTvGallery,
          mTvGenerated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
