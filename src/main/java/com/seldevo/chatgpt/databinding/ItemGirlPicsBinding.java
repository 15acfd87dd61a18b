/*
 * Provides typed handles to the item_girl_pics layout: a LinearLayout root with two ImageViews and
 * three plain Views. inflate builds the view tree, optionally adds it to a parent, then calls
 * bind. bind finds the five children by id in a fixed order and returns a binding only when all
 * exist.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ItemGirlPicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three plain View fields are declared without a widget type, so any element with the
   * matching id satisfies the lookup.
   */
  @NonNull
  public final View mEndEmptyView;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final ImageView mImageSelected;

  @NonNull
  public final View mPicMaskView;

  @NonNull
  public final View mStartEmptyView;

  private ItemGirlPicsBinding(@NonNull LinearLayout rootView, @NonNull View mEndEmptyView,
      @NonNull ImageView mImage, @NonNull ImageView mImageSelected, @NonNull View mPicMaskView,
      @NonNull View mStartEmptyView) {
    this.rootView = rootView;
    this.mEndEmptyView = mEndEmptyView;
    this.mImage = mImage;
    this.mImageSelected = mImageSelected;
    this.mPicMaskView = mPicMaskView;
    this.mStartEmptyView = mStartEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGirlPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirlPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params only; attaching is explicit below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_girl_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirlPicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run mEndEmptyView, mImage, mImageSelected, mPicMaskView, mStartEmptyView. A layout
    // missing only mStartEmptyView fails after four successful searches, and id then names
    // mStartEmptyView.
    missingId: {
      id = R.id.mEndEmptyView;
      View mEndEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEndEmptyView == null) {
        break missingId;
      }

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.mImageSelected;
      ImageView mImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageSelected == null) {
        break missingId;
      }

      id = R.id.mPicMaskView;
      View mPicMaskView = ViewBindings.findChildViewById(rootView, id);
      if (mPicMaskView == null) {
        break missingId;
      }

      id = R.id.mStartEmptyView;
      View mStartEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mStartEmptyView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ItemGirlPicsBinding((LinearLayout) rootView, mEndEmptyView, mImage, mImageSelected,
          mPicMaskView, mStartEmptyView);
    }
    // Only reached by a break; the name of the id left in id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
