/*
 * Binds the activity_discount_subs layout, whose root is a FrameLayout, to one Button and six
 * TextViews held in final fields. Either inflate overload inflates the layout and calls bind. bind
 * checks the seven ids in field order and builds the binding only when all of them resolve.
 * Otherwise it throws with the resource name of the first missing id.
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

public final class ActivityDiscountSubsBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so the layout must keep that root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button mBtnSubs;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvDollar;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvPrivacy;

  @NonNull
  public final TextView mTvRestore;

  @NonNull
  public final TextView mTvTerms;

  private ActivityDiscountSubsBinding(@NonNull FrameLayout rootView, @NonNull Button mBtnSubs,
      @NonNull TextView mTvCancel, @NonNull TextView mTvDollar, @NonNull TextView mTvPrice,
      @NonNull TextView mTvPrivacy, @NonNull TextView mTvRestore, @NonNull TextView mTvTerms) {
    this.rootView = rootView;
    this.mBtnSubs = mBtnSubs;
    this.mTvCancel = mTvCancel;
    this.mTvDollar = mTvDollar;
    this.mTvPrice = mTvPrice;
    this.mTvPrivacy = mTvPrivacy;
    this.mTvRestore = mTvRestore;
    this.mTvTerms = mTvTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attach.
   */
  @NonNull
  public static ActivityDiscountSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate LayoutParams; attaching happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_discount_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after the root has been attached, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountSubsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Ids are checked in field order; for example, with both mTvPrice and mTvTerms absent, the
    // message names mTvPrice because its lookup comes first.
    missingId: {
      id = R.id.mBtnSubs;
      Button mBtnSubs = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSubs == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvDollar;
      TextView mTvDollar = ViewBindings.findChildViewById(rootView, id);
      if (mTvDollar == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView mTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrice == null) {
        break missingId;
      }

      id = R.id.mTvPrivacy;
      TextView mTvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mTvPrivacy == null) {
        break missingId;
      }

      id = R.id.mTvRestore;
      TextView mTvRestore = ViewBindings.findChildViewById(rootView, id);
      if (mTvRestore == null) {
        break missingId;
      }

      id = R.id.mTvTerms;
      TextView mTvTerms = ViewBindings.findChildViewById(rootView, id);
      if (mTvTerms == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityDiscountSubsBinding((FrameLayout) rootView, mBtnSubs, mTvCancel, mTvDollar,
          mTvPrice, mTvPrivacy, mTvRestore, mTvTerms);
    }
    // The resource name rather than the raw integer id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
