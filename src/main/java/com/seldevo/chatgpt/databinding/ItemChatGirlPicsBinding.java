/*
 * Wraps the item_chat_girl_pics layout, a LinearLayout root with one plain View and four
 * ImageViews, behind typed final fields. The inflate overloads create the tree and always finish
 * in bind. bind looks up all five children in a fixed order and constructs the binding only when
 * every one is found. Otherwise it throws an exception naming the first missing id.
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

public final class ItemChatGirlPicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child kept as plain View, so no widget-specific type is required of the element with
   * this id.
   */
  @NonNull
  public final View mEndMaskView;

  @NonNull
  public final ImageView mImageDelete;

  @NonNull
  public final ImageView mImageIdentifying;

  @NonNull
  public final ImageView mImagePic;

  @NonNull
  public final ImageView mImageSelected;

  private ItemChatGirlPicsBinding(@NonNull LinearLayout rootView, @NonNull View mEndMaskView,
      @NonNull ImageView mImageDelete, @NonNull ImageView mImageIdentifying,
      @NonNull ImageView mImagePic, @NonNull ImageView mImageSelected) {
    this.rootView = rootView;
    this.mEndMaskView = mEndMaskView;
    this.mImageDelete = mImageDelete;
    this.mImageIdentifying = mImageIdentifying;
    this.mImagePic = mImagePic;
    this.mImageSelected = mImageSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGirlPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGirlPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done below only when requested, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_girl_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGirlPicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at a break it holds the id that failed. If
    // mImagePic and mImageSelected were both missing, the message would name mImagePic, which is
    // checked first.
    missingId: {
      id = R.id.mEndMaskView;
      View mEndMaskView = ViewBindings.findChildViewById(rootView, id);
      if (mEndMaskView == null) {
        break missingId;
      }

      id = R.id.mImageDelete;
      ImageView mImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (mImageDelete == null) {
        break missingId;
      }

      id = R.id.mImageIdentifying;
      ImageView mImageIdentifying = ViewBindings.findChildViewById(rootView, id);
      if (mImageIdentifying == null) {
        break missingId;
      }

      id = R.id.mImagePic;
      ImageView mImagePic = ViewBindings.findChildViewById(rootView, id);
      if (mImagePic == null) {
        break missingId;
      }

      id = R.id.mImageSelected;
      ImageView mImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (mImageSelected == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException after
      // all lookups succeed.
      return new ItemChatGirlPicsBinding((LinearLayout) rootView, mEndMaskView, mImageDelete,
          mImageIdentifying, mImagePic, mImageSelected);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
