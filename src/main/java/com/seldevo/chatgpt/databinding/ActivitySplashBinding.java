/*
 * Binds the splash screen's layout, a `FrameLayout` root holding one `RecyclerView`. `inflate`
 * creates the tree from `R.layout.activity_splash` and `bind` resolves the list by ID. If the list
 * is missing, `bind` throws with its resource name; otherwise it wraps the root and the list.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mRvGirlPics;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mRvGirlPics) {
    this.rootView = rootView;
    this.mRvGirlPics = mRvGirlPics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the attach, when requested, is done by the
    // `addView` below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      id = R.id.mRvGirlPics;
      RecyclerView mRvGirlPics = ViewBindings.findChildViewById(rootView, id);
      if (mRvGirlPics == null) {
        break missingId;
      }

      // With a single lookup, the failure message can only ever name `mRvGirlPics`. The root must
      // be a `FrameLayout` for the cast to succeed.
      return new ActivitySplashBinding((FrameLayout) rootView, mRvGirlPics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
