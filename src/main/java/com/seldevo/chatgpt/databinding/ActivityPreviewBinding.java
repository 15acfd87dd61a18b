/*
 * Binds the preview screen's layout to five typed children under a `FrameLayout` root: two
 * `ImageView`s, an `ImageButton`, a `PreviewPictureView` and a plain `View`. `inflate` creates the
 * tree from `R.layout.activity_preview` and defers to `bind`. `bind` resolves the children in
 * declaration order and either returns a complete binding or throws naming the first absent ID.
 * Every field is final and set once in the private constructor.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.batchat.preview.PreviewPictureView;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageReportMore;

  @NonNull
  public final ImageButton mImageSave;

  @NonNull
  public final ImageView mImageUpdateHead;

  @NonNull
  public final PreviewPictureView mPreviewPictureView;

  /**
   * Typed as plain `View`, so a view of any class that carries `R.id.view` satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mImageReportMore, @NonNull ImageButton mImageSave,
      @NonNull ImageView mImageUpdateHead, @NonNull PreviewPictureView mPreviewPictureView,
      @NonNull View view) {
    this.rootView = rootView;
    this.mImageReportMore = mImageReportMore;
    this.mImageSave = mImageSave;
    this.mImageUpdateHead = mImageUpdateHead;
    this.mPreviewPictureView = mPreviewPictureView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is left to the explicit `addView` so
    // that `bind` always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    // Lookups stop at the first miss. For example, if `mImageSave` exists but `mImageUpdateHead`
    // does not, `id` still holds `R.id.mImageUpdateHead` when the block exits, so the message
    // names that ID and the last two lookups never run.
    missingId: {
      id = R.id.mImageReportMore;
      ImageView mImageReportMore = ViewBindings.findChildViewById(rootView, id);
      if (mImageReportMore == null) {
        break missingId;
      }

      id = R.id.mImageSave;
      ImageButton mImageSave = ViewBindings.findChildViewById(rootView, id);
      if (mImageSave == null) {
        break missingId;
      }

      id = R.id.mImageUpdateHead;
      ImageView mImageUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (mImageUpdateHead == null) {
        break missingId;
      }

      id = R.id.mPreviewPictureView;
      PreviewPictureView mPreviewPictureView = ViewBindings.findChildViewById(rootView, id);
      if (mPreviewPictureView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a `FrameLayout`; another root class throws
      // `ClassCastException` here.
      return new ActivityPreviewBinding((FrameLayout) rootView, mImageReportMore, mImageSave,
          mImageUpdateHead, mPreviewPictureView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
