/*
 * Binds the item_novice_tool layout, a CardView root with an ImageView and a TextView, to typed
 * fields. inflate creates the tree and calls bind. bind looks up the image, reuses the root for
 * mItemRootLayout, then looks up the name text. It builds the binding when both lookups succeed
 * and otherwise throws an exception naming the missing id.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ItemNoviceToolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mImagePic;

  /**
   * Holds the root CardView itself, so it equals what getRoot() returns.
   */
  @NonNull
  public final CardView mItemRootLayout;

  @NonNull
  public final TextView mTvName;

  private ItemNoviceToolBinding(@NonNull CardView rootView, @NonNull ImageView mImagePic,
      @NonNull CardView mItemRootLayout, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mImagePic = mImagePic;
    this.mItemRootLayout = mItemRootLayout;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoviceToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoviceToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the explicit addView below runs only when attachToParent
    // is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_novice_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoviceToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports mImagePic if it is absent, and otherwise
    // mTvName.
    missingId: {
      id = R.id.mImagePic;
      ImageView mImagePic = ViewBindings.findChildViewById(rootView, id);
      if (mImagePic == null) {
        break missingId;
      }

      // Taken from the root instead of searched, so it can never be missing. A non-CardView root
      // throws ClassCastException here, before mTvName is looked up.
      CardView mItemRootLayout = (CardView) rootView;

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      return new ItemNoviceToolBinding((CardView) rootView, mImagePic, mItemRootLayout, mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
