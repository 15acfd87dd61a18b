/*
 * Binds the photo-selection screen's layout to a back image and a `RecyclerView` under a
 * `LinearLayout` root. The `inflate` overloads create the tree from
 * `R.layout.activity_select_photo` and hand it to `bind`. `bind` checks both IDs in order and
 * constructs the binding only when both resolve, otherwise throwing with the missing ID's resource
 * name.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivitySelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final RecyclerView mRvPhotos;

  private ActivitySelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageBack, @NonNull RecyclerView mRvPhotos) {
    this.rootView = rootView;
    this.mImageBack = mImageBack;
    this.mRvPhotos = mRvPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the optional `addView` below is the
    // single attach and `bind` still gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhotoBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mRvPhotos;
      RecyclerView mRvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (mRvPhotos == null) {
        break missingId;
      }

      // If `mImageBack` resolved but `mRvPhotos` did not, execution never reaches this line and
      // the message names `mRvPhotos`. The cast requires a `LinearLayout` root.
      return new ActivitySelectPhotoBinding((LinearLayout) rootView, mImageBack, mRvPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
