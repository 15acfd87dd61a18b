/*
 * Binds the fragment_new_guide2 layout, whose root is a FrameLayout, and keeps final references to
 * its six child views: a next button, an indicator View and four TextViews. inflate builds the
 * tree and passes its root to bind, and bind can also take a tree that already exists. bind finds
 * every view in a fixed order before it calls the private constructor, so a finished binding has
 * no null fields. If a view is absent, bind throws and names the first one it could not find.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class FragmentNewGuide2Binding implements ViewBinding {
  public final Button mBtnNext;

  public final View mSelectIndicatorView;

  public final TextView mTvAll;

  public final TextView mTvBack;

  public final TextView mTvBoy;

  public final TextView mTvGirl;

  /**
   * Layout root; since bind casts its argument to FrameLayout, this layout's top element must be
   * one.
   */
  private final FrameLayout rootView;

  /**
   * Only bind constructs instances, and only with non-null views from the tree under rootView.
   */
  private FragmentNewGuide2Binding(FrameLayout rootView, Button mBtnNext, View mSelectIndicatorView,
      TextView mTvAll, TextView mTvBack, TextView mTvBoy, TextView mTvGirl) {
    this.rootView = rootView;
    this.mBtnNext = mBtnNext;
    this.mSelectIndicatorView = mSelectIndicatorView;
    this.mTvAll = mTvAll;
    this.mTvBack = mTvBack;
    this.mTvBoy = mTvBoy;
    this.mTvGirl = mTvGirl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind needs rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_new_guide2, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGuide2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block: a null lookup breaks out with id still naming that view; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.mBtnNext;
      Button mBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mBtnNext == null) {
        break missingId;
      }

      id = R.id.mSelectIndicatorView;
      View mSelectIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectIndicatorView == null) {
        break missingId;
      }

      id = R.id.mTvAll;
      // Four TextViews follow, and each must resolve; if several are absent, the one checked first
      // in this order is reported.
      TextView mTvAll = ViewBindings.findChildViewById(rootView, id);
      if (mTvAll == null) {
        break missingId;
      }

      id = R.id.mTvBack;
      TextView mTvBack = ViewBindings.findChildViewById(rootView, id);
      if (mTvBack == null) {
        break missingId;
      }

      id = R.id.mTvBoy;
      TextView mTvBoy = ViewBindings.findChildViewById(rootView, id);
      if (mTvBoy == null) {
        break missingId;
      }

      id = R.id.mTvGirl;
      TextView mTvGirl = ViewBindings.findChildViewById(rootView, id);
      if (mTvGirl == null) {
        break missingId;
      }

      // Several arguments share the type TextView, so their order must match the constructor's
      // parameters exactly; a swap compiles but binds the wrong views.
      return new FragmentNewGuide2Binding((FrameLayout) rootView, mBtnNext, mSelectIndicatorView,
          mTvAll, mTvBack, mTvBoy, mTvGirl);
    }
    // Example: if mBtnNext, mSelectIndicatorView and mTvAll resolve but mTvBack does not, id holds
    // R.id.mTvBack, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
