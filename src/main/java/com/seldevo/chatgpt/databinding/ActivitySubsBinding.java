/*
 * Binds the subscription screen's layout to thirteen typed children under a `FrameLayout` root,
 * including a `Banner`, an `AutoPollRecyclerView`, a button, two images, two containers and six
 * `TextView`s. `inflate` builds the tree from `R.layout.activity_subs` and hands it to `bind`.
 * `bind` resolves every child by ID in declaration order and constructs the object only when all
 * thirteen are present. Construction happens only inside `bind`, so a live instance always holds a
 * full set of references, and the public final fields are read directly by callers.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.widget.automeasurelinear.AutoPollRecyclerView;
import com.youth.banner.Banner;

public final class ActivitySubsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final Button mBtnSubs;

  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final ImageView mImageSubsBg;

  @NonNull
  public final AutoPollRecyclerView mRvBanner;

  @NonNull
  public final FrameLayout mSubsContentLayout;

  @NonNull
  public final LinearLayout mSubsTabLayout;

  @NonNull
  public final TextView mTvPrivacy;

  @NonNull
  public final TextView mTvRestore;

  @NonNull
  public final TextView mTvSubsBomText;

  @NonNull
  public final TextView mTvSubsDuration;

  @NonNull
  public final TextView mTvSubsUsage;

  @NonNull
  public final TextView mTvTerms;

  /**
   * Arguments are matched by position, and six of them are `TextView`s. Reordering either this
   * list or the call in `bind` without the other would still compile but put each text view in the
   * wrong field.
   */
  private ActivitySubsBinding(@NonNull FrameLayout rootView, @NonNull Banner mBanner,
      @NonNull Button mBtnSubs, @NonNull ImageView mImageClose, @NonNull ImageView mImageSubsBg,
      @NonNull AutoPollRecyclerView mRvBanner, @NonNull FrameLayout mSubsContentLayout,
      @NonNull LinearLayout mSubsTabLayout, @NonNull TextView mTvPrivacy,
      @NonNull TextView mTvRestore, @NonNull TextView mTvSubsBomText,
      @NonNull TextView mTvSubsDuration, @NonNull TextView mTvSubsUsage,
      @NonNull TextView mTvTerms) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mBtnSubs = mBtnSubs;
    this.mImageClose = mImageClose;
    this.mImageSubsBg = mImageSubsBg;
    this.mRvBanner = mRvBanner;
    this.mSubsContentLayout = mSubsContentLayout;
    this.mSubsTabLayout = mSubsTabLayout;
    this.mTvPrivacy = mTvPrivacy;
    this.mTvRestore = mTvRestore;
    this.mTvSubsBomText = mTvSubsBomText;
    this.mTvSubsDuration = mTvSubsDuration;
    this.mTvSubsUsage = mTvSubsUsage;
    this.mTvTerms = mTvTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters but does not attach. The explicit
    // `addView` is the only attach and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubsBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    // `id` is updated before each of the thirteen lookups so that it names the failing view after
    // a `break`. For example, if the first seven resolve and `mTvPrivacy` does not, `id` equals
    // `R.id.mTvPrivacy` and the five lookups after it never run.
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mBtnSubs;
      Button mBtnSubs = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSubs == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mImageSubsBg;
      ImageView mImageSubsBg = ViewBindings.findChildViewById(rootView, id);
      if (mImageSubsBg == null) {
        break missingId;
      }

      id = R.id.mRvBanner;
      // `AutoPollRecyclerView` comes from the app's own widget package. A view with this ID of any
      // other class throws `ClassCastException` on assignment rather than yielding null.
      AutoPollRecyclerView mRvBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRvBanner == null) {
        break missingId;
      }

      id = R.id.mSubsContentLayout;
      FrameLayout mSubsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsContentLayout == null) {
        break missingId;
      }

      id = R.id.mSubsTabLayout;
      LinearLayout mSubsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsTabLayout == null) {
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

      id = R.id.mTvSubsBomText;
      TextView mTvSubsBomText = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubsBomText == null) {
        break missingId;
      }

      id = R.id.mTvSubsDuration;
      TextView mTvSubsDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubsDuration == null) {
        break missingId;
      }

      id = R.id.mTvSubsUsage;
      TextView mTvSubsUsage = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubsUsage == null) {
        break missingId;
      }

      id = R.id.mTvTerms;
      TextView mTvTerms = ViewBindings.findChildViewById(rootView, id);
      if (mTvTerms == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a `FrameLayout`, and the argument order
      // must follow the constructor's parameter list exactly.
      return new ActivitySubsBinding((FrameLayout) rootView, mBanner, mBtnSubs, mImageClose,
          mImageSubsBg, mRvBanner, mSubsContentLayout, mSubsTabLayout, mTvPrivacy, mTvRestore,
          mTvSubsBomText, mTvSubsDuration, mTvSubsUsage, mTvTerms);
    }
    // `getResourceName` turns the numeric ID into its full resource name for the message. It
    // throws `Resources.NotFoundException` instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
