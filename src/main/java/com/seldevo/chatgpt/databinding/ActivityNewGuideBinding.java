/*
 * Binds the new-guide screen's layout to typed references: a root `FrameLayout`, a nested
 * `FrameLayout` and a `RecyclerView`. Both `inflate` overloads end in `bind`, which resolves each
 * child by ID in a fixed order and builds the object only when both are present. The resulting
 * fields are final and public, so callers read them directly after construction.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivityNewGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final RecyclerView mRvGirlPics;

  private ActivityNewGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFrameLayout,
      @NonNull RecyclerView mRvGirlPics) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.mRvGirlPics = mRvGirlPics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against the parent but not attached by the inflater; the explicit
    // `addView` below is the only attach. A true flag with a null parent throws
    // `NullPointerException`.
    View root = inflater.inflate(R.layout.activity_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGuideBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      id = R.id.mFrameLayout;
      // The lookup returns a generic type, so a view with this ID that is not a `FrameLayout`
      // fails with `ClassCastException` on assignment rather than yielding null.
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mRvGirlPics;
      RecyclerView mRvGirlPics = ViewBindings.findChildViewById(rootView, id);
      if (mRvGirlPics == null) {
        break missingId;
      }

      // `mFrameLayout` is a separate child found by ID, not the root. The root itself must also be
      // a `FrameLayout` for this cast to pass.
      return new ActivityNewGuideBinding((FrameLayout) rootView, mFrameLayout, mRvGirlPics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
