/*
 * Binds the item_subs_banner layout, a LinearLayout root holding one ImageView, into a holder of
 * final typed references. Both inflate overloads inflate the layout and pass its root to bind,
 * which finds the image by id and either builds the binding or throws naming the missing id.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ItemSubsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mBannerImage;

  private ItemSubsBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBannerImage) {
    this.rootView = rootView;
    this.mBannerImage = mBannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_subs_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mBannerImage;
      // The search covers the root's children and their subtrees but not the root itself, so a
      // root that is not a ViewGroup returns null here.
      ImageView mBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (mBannerImage == null) {
        break missingId;
      }

      return new ItemSubsBannerBinding((LinearLayout) rootView, mBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
