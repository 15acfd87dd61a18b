/*
 * Binds the layout_add_chat_pic layout, a LinearLayout root with one ImageView, mImageAddPic. The
 * inflate overloads inflate the layout and pass the root to bind, which finds the image by id and
 * builds the binding, or throws naming that id when it is absent.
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

public final class LayoutAddChatPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageAddPic;

  private LayoutAddChatPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageAddPic) {
    this.rootView = rootView;
    this.mImageAddPic = mImageAddPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddChatPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddChatPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it through addView below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_chat_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddChatPicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mImageAddPic;
      ImageView mImageAddPic = ViewBindings.findChildViewById(rootView, id);
      if (mImageAddPic == null) {
        break missingId;
      }

      // A root of another type than LinearLayout fails this cast with ClassCastException.
      return new LayoutAddChatPicBinding((LinearLayout) rootView, mImageAddPic);
    }
    // The only lookup is mImageAddPic, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
