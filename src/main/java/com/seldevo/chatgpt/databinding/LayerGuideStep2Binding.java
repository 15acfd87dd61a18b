/*
 * Gives typed access to the layer_guide_step2 layout, whose root LinearLayout is returned by
 * getRoot and also published as mGuideLayout. No child lookup happens in bind: it throws for a
 * null root, casts the root and wraps it.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevo.chatgpt.R;

public final class LayerGuideStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mGuideLayout;

  private LayerGuideStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mGuideLayout) {
    this.rootView = rootView;
    this.mGuideLayout = mGuideLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_guide_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideStep2Binding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView first and a null cast would pass silently,
    // yielding a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mGuideLayout and rootView end up as one object.
    LinearLayout mGuideLayout = (LinearLayout) rootView;

    return new LayerGuideStep2Binding((LinearLayout) rootView, mGuideLayout);
  }
}
