/*
 * Wraps the view tree of the fragment_ai_tools layout and keeps final references to its ten named
 * child views: a search field, three image views, two RecyclerViews, three LinearLayouts and one
 * plain View. The two inflate methods build the tree and pass its root to bind, and bind can also
 * be called on a tree that already exists. bind looks up every view before the private constructor
 * runs, so a finished binding never holds a null field. A view that cannot be found stops
 * construction with an exception that names its resource.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class FragmentAiToolsBinding implements ViewBinding {
  public final EditText mEditSearch;

  public final ImageView mImageAddTool;

  public final ImageView mImageClear;

  public final ImageView mImageUpgrade;

  public final LinearLayout mLabelToolEmptyLayout;

  public final LinearLayout mRefreshLayout;

  public final RecyclerView mRvAILabels;

  public final RecyclerView mRvAITools;

  public final View mSearchMaskView;

  public final LinearLayout mToolsEmptyLayout;

  /**
   * Layout root returned by getRoot; bind casts whatever root it is given to FrameLayout, so the
   * layout's top element must be one.
   */
  private final FrameLayout rootView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null.
   */
  private FragmentAiToolsBinding(FrameLayout rootView, EditText mEditSearch, ImageView mImageAddTool,
      ImageView mImageClear, ImageView mImageUpgrade, LinearLayout mLabelToolEmptyLayout,
      LinearLayout mRefreshLayout, RecyclerView mRvAILabels, RecyclerView mRvAITools,
      View mSearchMaskView, LinearLayout mToolsEmptyLayout) {
    this.rootView = rootView;
    this.mEditSearch = mEditSearch;
    this.mImageAddTool = mImageAddTool;
    this.mImageClear = mImageClear;
    this.mImageUpgrade = mImageUpgrade;
    this.mLabelToolEmptyLayout = mLabelToolEmptyLayout;
    this.mRefreshLayout = mRefreshLayout;
    this.mRvAILabels = mRvAILabels;
    this.mRvAITools = mRvAITools;
    this.mSearchMaskView = mSearchMaskView;
    this.mToolsEmptyLayout = mToolsEmptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, so the root's own layout_ attributes are not turned into params until some later code
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, because
    // inflating with attach on returns the parent rather than the layout root, and bind needs the
    // root itself. The parent is still passed so the root gets layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_ai_tools, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id,
    // which skips the return; the block only finishes normally through the return once all ten
    // views are found.
    missingId: {
      id = R.id.mEditSearch;
      // The search covers views below rootView, not rootView itself, and a view found under this
      // id must be assignable to the declared type.
      EditText mEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (mEditSearch == null) {
        break missingId;
      }

      id = R.id.mImageAddTool;
      ImageView mImageAddTool = ViewBindings.findChildViewById(rootView, id);
      if (mImageAddTool == null) {
        break missingId;
      }

      id = R.id.mImageClear;
      ImageView mImageClear = ViewBindings.findChildViewById(rootView, id);
      if (mImageClear == null) {
        break missingId;
      }

      id = R.id.mImageUpgrade;
      ImageView mImageUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mImageUpgrade == null) {
        break missingId;
      }

      id = R.id.mLabelToolEmptyLayout;
      LinearLayout mLabelToolEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLabelToolEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      LinearLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mRvAILabels;
      RecyclerView mRvAILabels = ViewBindings.findChildViewById(rootView, id);
      if (mRvAILabels == null) {
        break missingId;
      }

      id = R.id.mRvAITools;
      RecyclerView mRvAITools = ViewBindings.findChildViewById(rootView, id);
      if (mRvAITools == null) {
        break missingId;
      }

      id = R.id.mSearchMaskView;
      View mSearchMaskView = ViewBindings.findChildViewById(rootView, id);
      if (mSearchMaskView == null) {
        break missingId;
      }

      id = R.id.mToolsEmptyLayout;
      LinearLayout mToolsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mToolsEmptyLayout == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root handed to bind is not a FrameLayout.
      return new FragmentAiToolsBinding((FrameLayout) rootView, mEditSearch, mImageAddTool,
          mImageClear, mImageUpgrade, mLabelToolEmptyLayout, mRefreshLayout, mRvAILabels, mRvAITools,
          mSearchMaskView, mToolsEmptyLayout);
    }
    // Example: if mEditSearch and mImageAddTool resolve but mImageClear does not, id still equals
    // R.id.mImageClear, so the message names that resource in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view shows up when the binding is built, not later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
