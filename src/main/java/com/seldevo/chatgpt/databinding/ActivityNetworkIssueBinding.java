/*
 * Binds the network-issue screen's layout to typed view references. `inflate` builds the view tree
 * from `R.layout.activity_network_issue` and passes it to `bind`, which looks up the button and
 * the image by ID. `bind` then wraps them, together with the root, in an object whose fields never
 * change. `bind` can also be called directly on a tree that was inflated elsewhere, and `getRoot`
 * returns the top `LinearLayout` that was handed to `bind`.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivityNetworkIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtnBackHome;

  @NonNull
  public final ImageView mImageBack;

  /**
   * The constructor is private, so instances come only from `bind`, which has already checked that
   * no argument is null.
   */
  private ActivityNetworkIssueBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnBackHome,
      @NonNull ImageView mImageBack) {
    this.rootView = rootView;
    this.mBtnBackHome = mBtnBackHome;
    this.mImageBack = mImageBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters for the root while
    // any add happens below. When `attachToParent` is true, `parent` must be non-null or `addView`
    // throws `NullPointerException`.
    View root = inflater.inflate(R.layout.activity_network_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkIssueBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      id = R.id.mBtnBackHome;
      Button mBtnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBackHome == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a `LinearLayout`; any other root class
      // fails here with `ClassCastException`.
      return new ActivityNetworkIssueBinding((LinearLayout) rootView, mBtnBackHome, mImageBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
