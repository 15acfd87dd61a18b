/*
 * Binds the activity_guide layout, whose FrameLayout root holds a ViewPager, a LinearLayout and a
 * Button, to three typed fields. Both inflate overloads funnel into bind, which finds each child
 * by id and throws if any is absent, so a returned binding always has every field set.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seldevo.chatgpt.R;

public final class ActivityGuideBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button mBtnNext;

  public final LinearLayout mDotLayout;

  public final ViewPager mViewPage;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull Button mBtnNext,
      @NonNull LinearLayout mDotLayout, @NonNull ViewPager mViewPage) {
    this.rootView = rootView;
    this.mBtnNext = mBtnNext;
    this.mDotLayout = mDotLayout;
    this.mViewPage = mViewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    // It is added by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Ids are checked in the order button, LinearLayout, pager. If both the button and the pager
      // are absent, only the button's id is reported.
      id = R.id.mBtnNext;
      Button mBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mBtnNext == null) {
        break missingId;
      }

      id = R.id.mDotLayout;
      LinearLayout mDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDotLayout == null) {
        break missingId;
      }

      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mViewPage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree passed in has a root that is not a
      // FrameLayout.
      return new ActivityGuideBinding((FrameLayout) rootView, mBtnNext, mDotLayout, mViewPage);
    }
    // id is the one whose lookup just failed; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
