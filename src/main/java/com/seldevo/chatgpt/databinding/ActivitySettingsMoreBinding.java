/*
 * Binds the more-settings screen's layout to typed references: three `FrameLayout` rows and a back
 * `ImageView`, all under a `LinearLayout` root. `inflate` creates the tree from
 * `R.layout.activity_settings_more` and delegates to `bind`. `bind` walks the four IDs in a fixed
 * order, stopping at the first one it cannot find. A successful pass yields an object whose public
 * final fields callers read directly.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivitySettingsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mCancelSubscriptionLayout;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final FrameLayout mPrivacyPolicyLayout;

  @NonNull
  public final FrameLayout mTermsOfUseLayout;

  /**
   * The parameter order must match the positional call in `bind`. Three of these are
   * `FrameLayout`s, so swapping them there would still compile but misassign the fields.
   */
  private ActivitySettingsMoreBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mCancelSubscriptionLayout, @NonNull ImageView mImageBack,
      @NonNull FrameLayout mPrivacyPolicyLayout, @NonNull FrameLayout mTermsOfUseLayout) {
    this.rootView = rootView;
    this.mCancelSubscriptionLayout = mCancelSubscriptionLayout;
    this.mImageBack = mImageBack;
    this.mPrivacyPolicyLayout = mPrivacyPolicyLayout;
    this.mTermsOfUseLayout = mTermsOfUseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater computes layout parameters from the parent without attaching. A true flag with
    // a null parent throws `NullPointerException` at `addView`.
    View root = inflater.inflate(R.layout.activity_settings_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsMoreBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. For example, with both
      // `mCancelSubscriptionLayout` and `mPrivacyPolicyLayout` absent, only
      // `mCancelSubscriptionLayout` is named, because the first `break` ends the block.
      id = R.id.mCancelSubscriptionLayout;
      FrameLayout mCancelSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCancelSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mPrivacyPolicyLayout;
      FrameLayout mPrivacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPrivacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.mTermsOfUseLayout;
      FrameLayout mTermsOfUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTermsOfUseLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a `LinearLayout`; a different root class
      // throws `ClassCastException`.
      return new ActivitySettingsMoreBinding((LinearLayout) rootView, mCancelSubscriptionLayout,
          mImageBack, mPrivacyPolicyLayout, mTermsOfUseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
