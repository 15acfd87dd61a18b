/*
 * Binds R.layout.popup_report_pic, which has a root LinearLayout and one LinearLayout found
 * beneath it by id. inflate produces the tree, and bind, the sole caller of the private
 * constructor, throws if that child is missing.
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

public final class PopupReportPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a returned binding, since bind throws before constructing when it is missing.
   */
  @NonNull
  public final LinearLayout mReportLayout;

  private PopupReportPicBinding(@NonNull LinearLayout rootView,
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
  public static PopupReportPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root itself, so bind receives the inflated layout;
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static PopupReportPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_report_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReportPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a break can only mean mReportLayout was not found under rootView.
    missingId: {
      id = R.id.mReportLayout;
      LinearLayout mReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (mReportLayout == null) {
        break missingId;
      }

      return new PopupReportPicBinding((LinearLayout) rootView, mReportLayout);
    }
    // Produces a name such as "com.seldevo.chatgpt:id/mReportLayout" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
