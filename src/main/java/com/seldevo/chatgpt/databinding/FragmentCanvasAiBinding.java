/*
 * Binds the fragment_canvas_ai layout, whose root is a LinearLayout, and keeps final references to
 * its nineteen named child views. These cover the prompt field, photo and generate controls, two
 * RecyclerViews, a CanvasStyleView and several TextViews. Both inflate methods end in bind, and
 * bind builds the binding only after every view has been found in a fixed order. Because of that,
 * the @NonNull marks on the fields hold for any instance that exists. If a lookup fails, the call
 * throws and names the first view that could not be found.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.widget.CanvasStyleView;

public final class FragmentCanvasAiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout mAddPhotoLayout;

  /**
   * Declared as the app's CanvasStyleView, so the view with this id in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CanvasStyleView mCanvasRatioView;

  @NonNull
  public final EditText mEditPrompt;

  @NonNull
  public final LinearLayout mGenerateLayout;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final ImageView mImageClear;

  @NonNull
  public final ImageView mImageGenerate;

  @NonNull
  public final ImageView mImageInfinite;

  @NonNull
  public final ImageView mImagePhoto;

  @NonNull
  public final ImageView mImageUpgrade;

  @NonNull
  public final LinearLayout mRemovePhotoLayout;

  @NonNull
  public final RecyclerView mRvCanvas;

  @NonNull
  public final RecyclerView mRvCanvasStyle;

  @NonNull
  public final TextView mTvAddPhoto;

  @NonNull
  public final TextView mTvCanvasEmpty;

  @NonNull
  public final TextView mTvGenerate;

  @NonNull
  public final TextView mTvRemovePhoto;

  @NonNull
  public final TextView mTvVipNum;

  @NonNull
  public final LinearLayout mVipQuotaLayout;

  /**
   * Layout root; bind casts its argument to LinearLayout, so binding a tree with another kind of
   * root throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reached only from bind, once all nineteen lookups have succeeded, so each argument is a real
   * view from the same tree as rootView.
   */
  private FragmentCanvasAiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mAddPhotoLayout, @NonNull CanvasStyleView mCanvasRatioView,
      @NonNull EditText mEditPrompt, @NonNull LinearLayout mGenerateLayout,
      @NonNull ImageView mImageBack, @NonNull ImageView mImageClear,
      @NonNull ImageView mImageGenerate, @NonNull ImageView mImageInfinite,
      @NonNull ImageView mImagePhoto, @NonNull ImageView mImageUpgrade,
      @NonNull LinearLayout mRemovePhotoLayout, @NonNull RecyclerView mRvCanvas,
      @NonNull RecyclerView mRvCanvasStyle, @NonNull TextView mTvAddPhoto,
      @NonNull TextView mTvCanvasEmpty, @NonNull TextView mTvGenerate,
      @NonNull TextView mTvRemovePhoto, @NonNull TextView mTvVipNum,
      @NonNull LinearLayout mVipQuotaLayout) {
    this.rootView = rootView;
    this.mAddPhotoLayout = mAddPhotoLayout;
    this.mCanvasRatioView = mCanvasRatioView;
    this.mEditPrompt = mEditPrompt;
    this.mGenerateLayout = mGenerateLayout;
    this.mImageBack = mImageBack;
    this.mImageClear = mImageClear;
    this.mImageGenerate = mImageGenerate;
    this.mImageInfinite = mImageInfinite;
    this.mImagePhoto = mImagePhoto;
    this.mImageUpgrade = mImageUpgrade;
    this.mRemovePhotoLayout = mRemovePhotoLayout;
    this.mRvCanvas = mRvCanvas;
    this.mRvCanvasStyle = mRvCanvasStyle;
    this.mTvAddPhoto = mTvAddPhoto;
    this.mTvCanvasEmpty = mTvCanvasEmpty;
    this.mTvGenerate = mTvGenerate;
    this.mTvRemovePhoto = mTvRemovePhoto;
    this.mTvVipNum = mTvVipNum;
    this.mVipQuotaLayout = mVipQuotaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanvasAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached root with no layout params
    // taken from a container and must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false because the inflater, when attaching, returns the parent and not
    // the layout root, which bind needs. The parent is still passed so the root's layout params
    // are built for that parent type.
    View root = inflater.inflate(R.layout.fragment_canvas_ai, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block used as an early exit: each null lookup breaks out with id still set to that
    // view's id, and the throw after the block reports it.
    missingId: {
      id = R.id.mAddPhotoLayout;
      // Lookups search the descendants of rootView, not rootView itself, and run in a fixed order,
      // so when several views are absent only the first in this sequence is reported.
      LinearLayout mAddPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAddPhotoLayout == null) {
        break missingId;
      }

      id = R.id.mCanvasRatioView;
      // If a view with this id exists but is not a CanvasStyleView, the assignment fails with
      // ClassCastException instead of taking the missing-view path.
      CanvasStyleView mCanvasRatioView = ViewBindings.findChildViewById(rootView, id);
      if (mCanvasRatioView == null) {
        break missingId;
      }

      id = R.id.mEditPrompt;
      EditText mEditPrompt = ViewBindings.findChildViewById(rootView, id);
      if (mEditPrompt == null) {
        break missingId;
      }

      id = R.id.mGenerateLayout;
      LinearLayout mGenerateLayout = ViewBindings.findChildViewById(rootView, id);
      if (mGenerateLayout == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mImageClear;
      ImageView mImageClear = ViewBindings.findChildViewById(rootView, id);
      if (mImageClear == null) {
        break missingId;
      }

      id = R.id.mImageGenerate;
      ImageView mImageGenerate = ViewBindings.findChildViewById(rootView, id);
      if (mImageGenerate == null) {
        break missingId;
      }

      id = R.id.mImageInfinite;
      ImageView mImageInfinite = ViewBindings.findChildViewById(rootView, id);
      if (mImageInfinite == null) {
        break missingId;
      }

      id = R.id.mImagePhoto;
      ImageView mImagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mImagePhoto == null) {
        break missingId;
      }

      id = R.id.mImageUpgrade;
      ImageView mImageUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mImageUpgrade == null) {
        break missingId;
      }

      id = R.id.mRemovePhotoLayout;
      LinearLayout mRemovePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRemovePhotoLayout == null) {
        break missingId;
      }

      id = R.id.mRvCanvas;
      RecyclerView mRvCanvas = ViewBindings.findChildViewById(rootView, id);
      if (mRvCanvas == null) {
        break missingId;
      }

      id = R.id.mRvCanvasStyle;
      RecyclerView mRvCanvasStyle = ViewBindings.findChildViewById(rootView, id);
      if (mRvCanvasStyle == null) {
        break missingId;
      }

      id = R.id.mTvAddPhoto;
      TextView mTvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mTvAddPhoto == null) {
        break missingId;
      }

      id = R.id.mTvCanvasEmpty;
      TextView mTvCanvasEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mTvCanvasEmpty == null) {
        break missingId;
      }

      id = R.id.mTvGenerate;
      TextView mTvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (mTvGenerate == null) {
        break missingId;
      }

      id = R.id.mTvRemovePhoto;
      TextView mTvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.mTvVipNum;
      TextView mTvVipNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVipNum == null) {
        break missingId;
      }

      // Last lookup; once it passes, all nineteen views are known to be non-null, and the only
      // path left is the return.
      id = R.id.mVipQuotaLayout;
      LinearLayout mVipQuotaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVipQuotaLayout == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. Several arguments
      // share a type, so a swap would still compile but bind the wrong views.
      return new FragmentCanvasAiBinding((LinearLayout) rootView, mAddPhotoLayout, mCanvasRatioView,
          mEditPrompt, mGenerateLayout, mImageBack, mImageClear, mImageGenerate, mImageInfinite,
          mImagePhoto, mImageUpgrade, mRemovePhotoLayout, mRvCanvas, mRvCanvasStyle, mTvAddPhoto,
          mTvCanvasEmpty, mTvGenerate, mTvRemovePhoto, mTvVipNum, mVipQuotaLayout);
    }
    // Example: if the first five views resolve and mImageClear is absent, id holds
    // R.id.mImageClear, so getResourceName yields that entry's full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a failure at bind time naming the absent view, rather than a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
