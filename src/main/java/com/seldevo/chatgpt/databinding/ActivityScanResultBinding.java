/*
 * Binds the scan-result screen's layout to typed references: a button, an image, a nested
 * `LinearLayout` and an `EditText`, all under a `LinearLayout` root. `inflate` builds the tree
 * from `R.layout.activity_scan_result` and passes it to `bind`, which checks each ID in turn. Only
 * a fully resolved set of views produces an instance; the public final fields are then read
 * directly by callers.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtnDone;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final LinearLayout mScanEmptyLayout;

  /**
   * Declared as `EditText`, so the view carrying this ID must be an `EditText` or a subclass, or
   * `bind` throws `ClassCastException` on assignment.
   */
  @NonNull
  public final EditText mTvScanResult;

  private ActivityScanResultBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnDone,
      @NonNull ImageView mImageBack, @NonNull LinearLayout mScanEmptyLayout,
      @NonNull EditText mTvScanResult) {
    this.rootView = rootView;
    this.mBtnDone = mBtnDone;
    this.mImageBack = mImageBack;
    this.mScanEmptyLayout = mScanEmptyLayout;
    this.mTvScanResult = mTvScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through `addView` and requires
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Returns the binding once every required view is found; otherwise reports the first missing ID.
    int id;
    // `id` is reassigned before each lookup so that after any `break` it holds the ID that failed.
    // The labeled block gives all four failures one shared exit path.
    missingId: {
      id = R.id.mBtnDone;
      Button mBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDone == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mScanEmptyLayout;
      LinearLayout mScanEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mScanEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mTvScanResult;
      EditText mTvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (mTvScanResult == null) {
        break missingId;
      }

      return new ActivityScanResultBinding((LinearLayout) rootView, mBtnDone, mImageBack,
          mScanEmptyLayout, mTvScanResult);
    }
    // `getResourceName` turns the numeric ID into its full resource name for the message. It
    // throws `Resources.NotFoundException` instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
