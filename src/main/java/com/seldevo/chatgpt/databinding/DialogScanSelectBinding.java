/*
 * Binds the dialog_scan_select layout to three typed child references plus its LinearLayout root.
 * Both inflate overloads end in bind, which checks mChoosePhotoLayout, mImageClose and
 * mTakePhotoLayout in that order and throws on the first one absent. bind may also be applied to a
 * tree that is already inflated.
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

public final class DialogScanSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view carrying this id must be a LinearLayout; assigning
   * findChildViewById's generic result casts it and throws ClassCastException on a different view
   * type.
   */
  @NonNull
  public final LinearLayout mChoosePhotoLayout;

  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final LinearLayout mTakePhotoLayout;

  private DialogScanSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mChoosePhotoLayout, @NonNull ImageView mImageClose,
      @NonNull LinearLayout mTakePhotoLayout) {
    this.rootView = rootView;
    this.mChoosePhotoLayout = mChoosePhotoLayout;
    this.mImageClose = mImageClose;
    this.mTakePhotoLayout = mTakePhotoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done explicitly with addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_scan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A miss on mImageClose means mChoosePhotoLayout was found and mTakePhotoLayout was never
    // searched; id then holds R.id.mImageClose for the message below.
    missingId: {
      id = R.id.mChoosePhotoLayout;
      LinearLayout mChoosePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mChoosePhotoLayout == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mTakePhotoLayout;
      LinearLayout mTakePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTakePhotoLayout == null) {
        break missingId;
      }

      return new DialogScanSelectBinding((LinearLayout) rootView, mChoosePhotoLayout, mImageClose,
          mTakePhotoLayout);
    }
    // Only reached through a break, because the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
