/*
 * Binds R.layout.ms_list_item, keeping its root LinearLayout, one FrameLayout and one TextView.
 * inflate produces the tree and passes it to bind, the only caller of the private constructor.
 * bind throws unless both children are found, so no field is null.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class MsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mAddLayout;

  /**
   * Looked up by the id tv_tinted_spinner, not by a camel-case id like the other field.
   */
  @NonNull
  public final TextView tvTintedSpinner;

  private MsListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mAddLayout,
      @NonNull TextView tvTintedSpinner) {
    this.rootView = rootView;
    this.mAddLayout = mAddLayout;
    this.tvTintedSpinner = tvTintedSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root to parent itself, so the binding's root is the item
   * layout rather than the parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // mAddLayout is checked first, so if both views are absent the message names mAddLayout.
    missingId: {
      id = R.id.mAddLayout;
      FrameLayout mAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAddLayout == null) {
        break missingId;
      }

      id = R.id.tv_tinted_spinner;
      TextView tvTintedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvTintedSpinner == null) {
        break missingId;
      }

      // The cast requires the root of ms_list_item to be a LinearLayout.
      return new MsListItemBinding((LinearLayout) rootView, mAddLayout, tvTintedSpinner);
    }
    // The message carries the full name, e.g. "com.seldevo.chatgpt:id/tv_tinted_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
