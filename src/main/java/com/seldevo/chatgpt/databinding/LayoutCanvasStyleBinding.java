/*
 * Binds the layout_canvas_style layout, whose root is a HorizontalScrollView and whose bound child
 * is a LinearLayout, mStyleLayout. The inflate overloads inflate the layout and delegate to bind,
 * which finds the LinearLayout by id below the root and builds the binding, or throws naming the
 * missing id. getRoot returns the scroll view, not the inner LinearLayout.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class LayoutCanvasStyleBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout mStyleLayout;

  private LayoutCanvasStyleBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout mStyleLayout) {
    this.rootView = rootView;
    this.mStyleLayout = mStyleLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCanvasStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCanvasStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching; a true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_canvas_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCanvasStyleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mStyleLayout;
      // The result is cast to LinearLayout at this assignment, so a view of another class with
      // this id throws ClassCastException.
      LinearLayout mStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mStyleLayout == null) {
        break missingId;
      }

      return new LayoutCanvasStyleBinding((HorizontalScrollView) rootView, mStyleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
