/*
 * Binds the item_brain_trust layout, a FrameLayout root with an ImageView and a TextView, into one
 * object with typed fields. inflate creates the tree and hands it to bind, which looks both views
 * up by id and throws if either is absent.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ItemBrainTrustBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageRemove;

  @NonNull
  public final TextView mTvBrain;

  private ItemBrainTrustBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImageRemove,
      @NonNull TextView mTvBrain) {
    this.rootView = rootView;
    this.mImageRemove = mImageRemove;
    this.mTvBrain = mTvBrain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrainTrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrainTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_brain_trust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrainTrustBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to whichever lookup returned null; mImageRemove is checked first, so
    // it is reported when both are absent.
    missingId: {
      id = R.id.mImageRemove;
      ImageView mImageRemove = ViewBindings.findChildViewById(rootView, id);
      if (mImageRemove == null) {
        break missingId;
      }

      id = R.id.mTvBrain;
      TextView mTvBrain = ViewBindings.findChildViewById(rootView, id);
      if (mTvBrain == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException here instead of the missing-id error.
      return new ItemBrainTrustBinding((FrameLayout) rootView, mImageRemove, mTvBrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
