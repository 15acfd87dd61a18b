/*
 * Binds the fragment_new_guide1 layout, whose root is a FrameLayout, and holds final references to
 * its four child views: a next button, a name field, a clear image and an indicator View. The
 * inflate overloads create the tree and pass its root to bind, which can also bind an existing
 * tree. bind finds all four views before building the binding, so no field is ever null. If a view
 * is absent, bind throws an exception that names it.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class FragmentNewGuide1Binding implements ViewBinding {
  public final Button mBtnNext;

  public final EditText mEditName;

  public final ImageView mImageClear;

  public final View mSelectIndicatorView;

  /**
   * Layout root returned by getRoot; bind casts to FrameLayout, so the layout's top element must
   * be one.
   */
  private final FrameLayout rootView;

  /**
   * Called only from bind after all four lookups succeed.
   */
  private FragmentNewGuide1Binding(FrameLayout rootView, Button mBtnNext, EditText mEditName,
      ImageView mImageClear, View mSelectIndicatorView) {
    this.rootView = rootView;
    this.mBtnNext = mBtnNext;
    this.mEditName = mEditName;
    this.mImageClear = mImageClear;
    this.mSelectIndicatorView = mSelectIndicatorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root rather than the parent; the
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_guide1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGuide1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null lookup breaks out of this block with id still set to the missing view's id,
    // skipping the return.
    missingId: {
      id = R.id.mBtnNext;
      // Searches the views below rootView, not rootView itself.
      Button mBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mBtnNext == null) {
        break missingId;
      }

      id = R.id.mEditName;
      EditText mEditName = ViewBindings.findChildViewById(rootView, id);
      if (mEditName == null) {
        break missingId;
      }

      id = R.id.mImageClear;
      ImageView mImageClear = ViewBindings.findChildViewById(rootView, id);
      if (mImageClear == null) {
        break missingId;
      }

      id = R.id.mSelectIndicatorView;
      View mSelectIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectIndicatorView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type.
      return new FragmentNewGuide1Binding((FrameLayout) rootView, mBtnNext, mEditName, mImageClear,
          mSelectIndicatorView);
    }
    // Example: if mBtnNext and mEditName resolve but mImageClear does not, id holds
    // R.id.mImageClear and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
