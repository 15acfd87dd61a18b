/*
 * Binds the six child views of the activity_crop layout, one of them the app's CropImageView, to
 * final fields on a LinearLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the views by id in field order and throws, naming the first id it cannot
 * find.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.widget.CropImageView;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtnNext;

  /**
   * Typed as the app's CropImageView, so the view declared under this id must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CropImageView mCropImage;

  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final ImageView mImageRotateLeft;

  @NonNull
  public final ImageView mImageRotateRight;

  @NonNull
  public final ImageView mImageSelect;

  private ActivityCropBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnNext,
      @NonNull CropImageView mCropImage, @NonNull ImageView mImageClose,
      @NonNull ImageView mImageRotateLeft, @NonNull ImageView mImageRotateRight,
      @NonNull ImageView mImageSelect) {
    this.rootView = rootView;
    this.mBtnNext = mBtnNext;
    this.mCropImage = mCropImage;
    this.mImageClose = mImageClose;
    this.mImageRotateLeft = mImageRotateLeft;
    this.mImageRotateRight = mImageRotateRight;
    this.mImageSelect = mImageSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only shapes the LayoutParams; attaching
    // happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the root was attached, the root remains in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Leaving this block by break skips the return and reaches the throw; id then names the failed
    // lookup, e.g. R.id.mImageClose when mImageClose is the first view absent.
    missingId: {
      id = R.id.mBtnNext;
      Button mBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mBtnNext == null) {
        break missingId;
      }

      id = R.id.mCropImage;
      CropImageView mCropImage = ViewBindings.findChildViewById(rootView, id);
      if (mCropImage == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mImageRotateLeft;
      ImageView mImageRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (mImageRotateLeft == null) {
        break missingId;
      }

      id = R.id.mImageRotateRight;
      ImageView mImageRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (mImageRotateRight == null) {
        break missingId;
      }

      id = R.id.mImageSelect;
      ImageView mImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (mImageSelect == null) {
        break missingId;
      }

      // Only reached with all six views found; the cast fails if the root passed in is not a
      // LinearLayout.
      return new ActivityCropBinding((LinearLayout) rootView, mBtnNext, mCropImage, mImageClose,
          mImageRotateLeft, mImageRotateRight, mImageSelect);
    }
    // Converts the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
