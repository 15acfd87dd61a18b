/*
 * Binds the item_tool_label2 layout into typed references: the root LinearLayout, reachable both
 * through getRoot and the public mToolLabelRootView field, and one TextView, mTvLabel. The inflate
 * overloads produce the root and hand it to bind, which casts it, finds mTvLabel by id and builds
 * the binding, throwing if that child is absent.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ItemToolLabel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout mToolLabelRootView;

  @NonNull
  public final TextView mTvLabel;

  private ItemToolLabel2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mToolLabelRootView, @NonNull TextView mTvLabel) {
    this.rootView = rootView;
    this.mToolLabelRootView = mToolLabelRootView;
    this.mTvLabel = mTvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tool_label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolLabel2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    LinearLayout mToolLabelRootView = (LinearLayout) rootView;

    // Because the root is cast above before the label lookup, a non-LinearLayout root fails with
    // ClassCastException rather than the missing-id error.
    int id;
    missingId: {
      id = R.id.mTvLabel;
      TextView mTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLabel == null) {
        break missingId;
      }

      return new ItemToolLabel2Binding((LinearLayout) rootView, mToolLabelRootView, mTvLabel);
    }
    // With a single lookup, this point is reached only for a missing mTvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
