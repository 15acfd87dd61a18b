/*
 * Binds the take-photo screen's layout to typed view fields. inflate builds
 * R.layout.activity_take_photo and hands the root to bind, which looks up a CircleButton, two
 * ImageViews and a LiveCameraPreview by id. bind either returns a binding holding all four views
 * plus the LinearLayout root, or throws naming the first id it could not find, so callers never
 * receive a partly filled binding.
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
import com.seldevo.chatgpt.widget.CircleButton;
import com.seldevo.chatgpt.widget.LiveCameraPreview;

public final class ActivityTakePhotoBinding implements ViewBinding {
  /**
   * Private; code outside the class reaches the root through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleButton mBtnTakePic;

  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final ImageView mImageFlash;

  @NonNull
  public final LiveCameraPreview mLiveCameraPreview;

  private ActivityTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleButton mBtnTakePic, @NonNull ImageView mImageClose,
      @NonNull ImageView mImageFlash, @NonNull LiveCameraPreview mLiveCameraPreview) {
    this.rootView = rootView;
    this.mBtnTakePic = mBtnTakePic;
    this.mImageClose = mImageClose;
    this.mImageFlash = mImageFlash;
    this.mLiveCameraPreview = mLiveCameraPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, and
    // attaching is then done by hand below. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: button, close image, flash image, then preview. The first
      // null skips every later lookup.
      id = R.id.mBtnTakePic;
      CircleButton mBtnTakePic = ViewBindings.findChildViewById(rootView, id);
      if (mBtnTakePic == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mImageFlash;
      ImageView mImageFlash = ViewBindings.findChildViewById(rootView, id);
      if (mImageFlash == null) {
        break missingId;
      }

      id = R.id.mLiveCameraPreview;
      LiveCameraPreview mLiveCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (mLiveCameraPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. That check
      // happens only after all four children were found.
      return new ActivityTakePhotoBinding((LinearLayout) rootView, mBtnTakePic, mImageClose,
          mImageFlash, mLiveCameraPreview);
    }
    // Gives a full name such as "com.seldevo.chatgpt:id/mBtnTakePic". The message therefore names
    // the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
