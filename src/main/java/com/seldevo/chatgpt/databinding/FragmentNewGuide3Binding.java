/*
 * Binds the fragment_new_guide3 layout, whose root is a FrameLayout, and holds final references to
 * its seven child views: a next button, two images, a pictures RecyclerView, an indicator View and
 * two TextViews. The inflate overloads create the tree and hand its root to bind, which can also
 * bind an existing tree. bind resolves all seven views before construction, so the fields are
 * fixed and non-null for the life of the binding. If a view is absent, bind throws an exception
 * naming the first one missing in its lookup order.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class FragmentNewGuide3Binding implements ViewBinding {
  public final Button mBtnNext;

  public final ImageView mImage1;

  public final ImageView mImage2;

  public final RecyclerView mRvPics;

  public final View mSelectIndicatorView;

  public final TextView mTvBack;

  public final TextView mTvChooseTitle;

  /**
   * Layout root returned by getRoot; bind's cast requires it to be a FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Reached only from bind after every lookup has returned a view.
   */
  private FragmentNewGuide3Binding(FrameLayout rootView, Button mBtnNext, ImageView mImage1,
      ImageView mImage2, RecyclerView mRvPics, View mSelectIndicatorView, TextView mTvBack,
      TextView mTvChooseTitle) {
    this.rootView = rootView;
    this.mBtnNext = mBtnNext;
    this.mImage1 = mImage1;
    this.mImage2 = mImage2;
    this.mRvPics = mRvPics;
    this.mSelectIndicatorView = mSelectIndicatorView;
    this.mTvBack = mTvBack;
    this.mTvChooseTitle = mTvChooseTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller receives a detached root and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind must receive;
    // when a parent is given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_guide3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGuide3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block used as an early exit: a failed lookup leaves with id naming that view, and
    // the code after the block throws for it.
    missingId: {
      id = R.id.mBtnNext;
      Button mBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mBtnNext == null) {
        break missingId;
      }

      id = R.id.mImage1;
      // mImage1 and mImage2 have the same type, so both lookups and the constructor arguments must
      // stay in matching order to bind each field to its own view.
      ImageView mImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mImage1 == null) {
        break missingId;
      }

      id = R.id.mImage2;
      ImageView mImage2 = ViewBindings.findChildViewById(rootView, id);
      if (mImage2 == null) {
        break missingId;
      }

      id = R.id.mRvPics;
      // Searches the views below rootView, and the view found must be a RecyclerView for the
      // assignment to succeed.
      RecyclerView mRvPics = ViewBindings.findChildViewById(rootView, id);
      if (mRvPics == null) {
        break missingId;
      }

      id = R.id.mSelectIndicatorView;
      View mSelectIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectIndicatorView == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      TextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvChooseTitle;
      TextView mTvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvChooseTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind was given a root of another type.
      return new FragmentNewGuide3Binding((FrameLayout) rootView, mBtnNext, mImage1, mImage2,
          mRvPics, mSelectIndicatorView, mTvBack, mTvChooseTitle);
    }
    // Example: if the first four views resolve but mSelectIndicatorView does not, id holds
    // R.id.mSelectIndicatorView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens at bind time and names the missing view, instead of leaving a null field
    // for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
