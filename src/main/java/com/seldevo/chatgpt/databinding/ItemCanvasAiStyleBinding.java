/*
 * Gives typed access to the item_canvas_ai_style layout: a FrameLayout root holding an ImageView,
 * a plain View and a TextView. The inflate overloads build the view tree and pass the root to
 * bind. bind resolves the three children in order and either constructs the binding or throws an
 * exception naming the first absent id.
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

public final class ItemCanvasAiStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mImageStyle;

  /**
   * Typed only as View, so callers need a cast to use widget-specific methods on it.
   */
  @NonNull
  public final View mStyleBgView;

  @NonNull
  public final TextView mTvStyle;

  private ItemCanvasAiStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView mImageStyle,
      @NonNull View mStyleBgView, @NonNull TextView mTvStyle) {
    this.rootView = rootView;
    this.mImageStyle = mImageStyle;
    this.mStyleBgView = mStyleBgView;
    this.mTvStyle = mTvStyle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanvasAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanvasAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_canvas_ai_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanvasAiStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run mImageStyle, mStyleBgView, mTvStyle; if the last two were both absent, the
    // message would name mStyleBgView.
    missingId: {
      id = R.id.mImageStyle;
      ImageView mImageStyle = ViewBindings.findChildViewById(rootView, id);
      if (mImageStyle == null) {
        break missingId;
      }

      id = R.id.mStyleBgView;
      // The generic lookup takes its result type from the local's declared type, so View accepts
      // any element carrying this id.
      View mStyleBgView = ViewBindings.findChildViewById(rootView, id);
      if (mStyleBgView == null) {
        break missingId;
      }

      id = R.id.mTvStyle;
      TextView mTvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mTvStyle == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout at the top of the layout, or ClassCastException is
      // thrown.
      return new ItemCanvasAiStyleBinding((FrameLayout) rootView, mImageStyle, mStyleBgView,
          mTvStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
