/*
 * Holds typed references to the views of the item_ai_tools layout so callers reach them without
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind,
 * which finds each child by id and builds the instance through the private constructor. bind can
 * also be called directly on a root inflated elsewhere. Every field is final and set once, so an
 * instance stays tied to the one view tree it was bound to.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ItemAiToolsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageCover;

  @NonNull
  public final ImageView mImageEdit;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout mItemRootLayout;

  @NonNull
  public final LinearLayout mToolHotLayout;

  @NonNull
  public final TextView mTvAuthority;

  @NonNull
  public final TextView mTvIntroduce;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvReview;

  @NonNull
  public final TextView mTvRoleClone;

  @NonNull
  public final TextView mTvToolHot;

  private ItemAiToolsBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImageCover,
      @NonNull ImageView mImageEdit, @NonNull FrameLayout mItemRootLayout,
      @NonNull LinearLayout mToolHotLayout, @NonNull TextView mTvAuthority,
      @NonNull TextView mTvIntroduce, @NonNull TextView mTvName, @NonNull TextView mTvReview,
      @NonNull TextView mTvRoleClone, @NonNull TextView mTvToolHot) {
    this.rootView = rootView;
    this.mImageCover = mImageCover;
    this.mImageEdit = mImageEdit;
    this.mItemRootLayout = mItemRootLayout;
    this.mToolHotLayout = mToolHotLayout;
    this.mTvAuthority = mTvAuthority;
    this.mTvIntroduce = mTvIntroduce;
    this.mTvName = mTvName;
    this.mTvReview = mTvReview;
    this.mTvRoleClone = mTvRoleClone;
    this.mTvToolHot = mTvToolHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done explicitly below, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ai_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first missing view. The lookups run in constructor-argument order; a layout
    // lacking both mTvName and mTvReview reports mTvName.
    missingId: {
      id = R.id.mImageCover;
      ImageView mImageCover = ViewBindings.findChildViewById(rootView, id);
      if (mImageCover == null) {
        break missingId;
      }

      id = R.id.mImageEdit;
      ImageView mImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (mImageEdit == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this entry can never be missing. A root that
      // is not a FrameLayout fails here with ClassCastException, before the remaining lookups run.
      FrameLayout mItemRootLayout = (FrameLayout) rootView;

      id = R.id.mToolHotLayout;
      LinearLayout mToolHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (mToolHotLayout == null) {
        break missingId;
      }

      id = R.id.mTvAuthority;
      TextView mTvAuthority = ViewBindings.findChildViewById(rootView, id);
      if (mTvAuthority == null) {
        break missingId;
      }

      id = R.id.mTvIntroduce;
      TextView mTvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (mTvIntroduce == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvReview;
      TextView mTvReview = ViewBindings.findChildViewById(rootView, id);
      if (mTvReview == null) {
        break missingId;
      }

      id = R.id.mTvRoleClone;
      TextView mTvRoleClone = ViewBindings.findChildViewById(rootView, id);
      if (mTvRoleClone == null) {
        break missingId;
      }

      id = R.id.mTvToolHot;
      TextView mTvToolHot = ViewBindings.findChildViewById(rootView, id);
      if (mTvToolHot == null) {
        break missingId;
      }

      return new ItemAiToolsBinding((FrameLayout) rootView, mImageCover, mImageEdit,
          mItemRootLayout, mToolHotLayout, mTvAuthority, mTvIntroduce, mTvName, mTvReview,
          mTvRoleClone, mTvToolHot);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
