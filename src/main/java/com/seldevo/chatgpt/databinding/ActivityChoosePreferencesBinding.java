/*
 * Binds the activity_choose_preferences layout, a LinearLayout root with four required children,
 * to final fields. Either inflate method inflates the layout and passes the root to bind, and bind
 * can also be called on a tree that is already inflated. bind checks the children in the order
 * mBtnSave, mGirlPicsLayout, mHorizontalScrollView, mImageBack and stops at the first one that is
 * missing. In that case it throws a NullPointerException carrying that id's resource name, so no
 * binding is ever returned with a null field.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivityChoosePreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtnSave;

  @NonNull
  public final LinearLayout mGirlPicsLayout;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  @NonNull
  public final ImageView mImageBack;

  /**
   * Private, so the only caller is bind, which reaches it after all four lookups have returned
   * non-null views.
   */
  private ActivityChoosePreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull Button mBtnSave, @NonNull LinearLayout mGirlPicsLayout,
      @NonNull HorizontalScrollView mHorizontalScrollView, @NonNull ImageView mImageBack) {
    this.rootView = rootView;
    this.mBtnSave = mBtnSave;
    this.mGirlPicsLayout = mGirlPicsLayout;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mImageBack = mImageBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the root's layout parameters. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePreferencesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.mBtnSave;
      Button mBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSave == null) {
        break missingId;
      }

      id = R.id.mGirlPicsLayout;
      LinearLayout mGirlPicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mGirlPicsLayout == null) {
        break missingId;
      }

      id = R.id.mHorizontalScrollView;
      HorizontalScrollView mHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mHorizontalScrollView == null) {
        break missingId;
      }

      // Example: if only mImageBack is absent, the first three lookups succeed, id is set to
      // R.id.mImageBack, the break fires, and the exception names that entry.
      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityChoosePreferencesBinding((LinearLayout) rootView, mBtnSave, mGirlPicsLayout,
          mHorizontalScrollView, mImageBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
