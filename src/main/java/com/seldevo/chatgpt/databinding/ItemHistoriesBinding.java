/*
 * Binds the item_histories layout, whose root is a SwipeMenuLayout from
 * com.mcxtzhang.swipemenulib, to typed fields for a FrameLayout, an ImageView and four TextViews.
 * inflate creates the tree and passes it to bind. bind reuses the root for the swipe-layout field,
 * looks up the other six views by id, and throws an exception naming the first one that is absent.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemHistoriesBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout mContentLayout;

  @NonNull
  public final ImageView mImageIcon;

  /**
   * Holds the root itself, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final SwipeMenuLayout mSwipeMenuLayout;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvDelete;

  @NonNull
  public final TextView mTvPin;

  @NonNull
  public final TextView mTvTitle;

  private ItemHistoriesBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout mContentLayout, @NonNull ImageView mImageIcon,
      @NonNull SwipeMenuLayout mSwipeMenuLayout, @NonNull TextView mTvContent,
      @NonNull TextView mTvDelete, @NonNull TextView mTvPin, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mContentLayout = mContentLayout;
    this.mImageIcon = mImageIcon;
    this.mSwipeMenuLayout = mSwipeMenuLayout;
    this.mTvContent = mTvContent;
    this.mTvDelete = mTvDelete;
    this.mTvPin = mTvPin;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id naming the failing view.
    // With both mTvDelete and mTvPin missing, mTvDelete is reported, since it is checked first.
    missingId: {
      id = R.id.mContentLayout;
      FrameLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.mImageIcon;
      ImageView mImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (mImageIcon == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it can never be missing. A root of another
      // type throws ClassCastException here, before mTvContent and the later views are searched.
      SwipeMenuLayout mSwipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      TextView mTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.mTvPin;
      TextView mTvPin = ViewBindings.findChildViewById(rootView, id);
      if (mTvPin == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so both references point to
      // the same SwipeMenuLayout.
      return new ItemHistoriesBinding((SwipeMenuLayout) rootView, mContentLayout, mImageIcon,
          mSwipeMenuLayout, mTvContent, mTvDelete, mTvPin, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
