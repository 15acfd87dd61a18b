/*
 * Binds R.layout.layout_tool_question, keeping its root LinearLayout and three LinearLayouts found
 * by id beneath it. inflate inflates the layout and passes it to bind, which alone calls the
 * private constructor and throws if any of the three is absent, so every field of a returned
 * binding is non-null.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class LayoutToolQuestionBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mNovice1Layout;

  @NonNull
  public final LinearLayout mNovice2Layout;

  @NonNull
  public final LinearLayout mNovice3Layout;

  /**
   * Private, so each instance has passed bind's lookups.
   */
  private LayoutToolQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mNovice1Layout, @NonNull LinearLayout mNovice2Layout,
      @NonNull LinearLayout mNovice3Layout) {
    this.rootView = rootView;
    this.mNovice1Layout = mNovice1Layout;
    this.mNovice2Layout = mNovice2Layout;
    this.mNovice3Layout = mNovice3Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root itself, so the binding's root is the inflated
   * layout and not the parent; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static LayoutToolQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tool_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only below rootView via ViewBindings.findChildViewById, trying mNovice1Layout,
   * mNovice2Layout and mNovice3Layout in that order.
   */
  @NonNull
  public static LayoutToolQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mNovice1Layout;
      LinearLayout mNovice1Layout = ViewBindings.findChildViewById(rootView, id);
      if (mNovice1Layout == null) {
        break missingId;
      }

      id = R.id.mNovice2Layout;
      LinearLayout mNovice2Layout = ViewBindings.findChildViewById(rootView, id);
      if (mNovice2Layout == null) {
        break missingId;
      }

      id = R.id.mNovice3Layout;
      LinearLayout mNovice3Layout = ViewBindings.findChildViewById(rootView, id);
      if (mNovice3Layout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new LayoutToolQuestionBinding((LinearLayout) rootView, mNovice1Layout, mNovice2Layout,
          mNovice3Layout);
    }
    // The exception names the first absent id in check order, such as
    // "com.seldevo.chatgpt:id/mNovice2Layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Aborts rather than returning a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
