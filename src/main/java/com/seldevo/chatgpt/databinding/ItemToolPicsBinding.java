/*
 * Binds the item_tool_pics layout, a FrameLayout root with two ImageViews, mImageDel and
 * mImagePic. The inflate overloads produce the root and hand it to bind, which resolves both ids
 * in order and constructs the binding only when both are present; otherwise it throws with the
 * name of the first id not found.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ItemToolPicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageDel;

  @NonNull
  public final ImageView mImagePic;

  private ItemToolPicsBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImageDel,
      @NonNull ImageView mImagePic) {
    this.rootView = rootView;
    this.mImageDel = mImageDel;
    this.mImagePic = mImagePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached; attaching
    // happens only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tool_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolPicsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // mImageDel is tried first, so when both images are missing the message names mImageDel.
      id = R.id.mImageDel;
      ImageView mImageDel = ViewBindings.findChildViewById(rootView, id);
      if (mImageDel == null) {
        break missingId;
      }

      id = R.id.mImagePic;
      ImageView mImagePic = ViewBindings.findChildViewById(rootView, id);
      if (mImagePic == null) {
        break missingId;
      }

      // Both lookups succeeded here, but a root that is not a FrameLayout still throws
      // ClassCastException at this cast.
      return new ItemToolPicsBinding((FrameLayout) rootView, mImageDel, mImagePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
