/*
 * Binds the fragment_history layout, whose root is a LinearLayout, and keeps final references to
 * its two child views: an upgrade image and a history RecyclerView. inflate builds the tree and
 * passes its root to bind, and bind builds the binding only once both views are found. If either
 * is absent, bind throws an exception that names it.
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

public final class FragmentHistoryBinding implements ViewBinding {
  public final ImageView mImageUpgrade;

  public final RecyclerView mRvHistories;

  /**
   * Layout root; bind's cast means the layout's top element must be a LinearLayout.
   */
  private final LinearLayout rootView;

  private FragmentHistoryBinding(LinearLayout rootView, ImageView mImageUpgrade,
      RecyclerView mRvHistories) {
    this.rootView = rootView;
    this.mImageUpgrade = mImageUpgrade;
    this.mRvHistories = mRvHistories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind needs;
    // the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block: a failed lookup breaks out with id naming that view, and the code after the
    // block throws for it.
    missingId: {
      id = R.id.mImageUpgrade;
      ImageView mImageUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mImageUpgrade == null) {
        break missingId;
      }

      id = R.id.mRvHistories;
      RecyclerView mRvHistories = ViewBindings.findChildViewById(rootView, id);
      if (mRvHistories == null) {
        break missingId;
      }

      // Both lookups have passed here; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, mImageUpgrade, mRvHistories);
    }
    // Example: if mImageUpgrade resolves but mRvHistories does not, id holds R.id.mRvHistories and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
