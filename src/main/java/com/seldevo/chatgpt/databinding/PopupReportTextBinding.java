/*
 * Binds the popup_report_text layout to typed fields. inflate builds the view tree and passes it
 * to bind, which finds the mReportLayout child by id and wraps it together with the root. The root
 * is cast to LinearLayout, so the layout's top view must be a LinearLayout. Callers read getRoot
 * or mReportLayout from the returned object.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class PopupReportTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mReportLayout;

  private PopupReportTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mReportLayout) {
    this.rootView = rootView;
    this.mReportLayout = mReportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReportTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReportTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent only supplies
    // layout params. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.popup_report_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReportTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout mReportLayout = ViewBindings.findChildViewById(rootView, R.id.mReportLayout);
    // A layout without this id fails here at once, and the message names the missing resource.
    if (mReportLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.mReportLayout)));
    }

    return new PopupReportTextBinding((LinearLayout) rootView, mReportLayout);
  }
}
