/*
 * Binds the brain-trust-full dialog layout, a LinearLayout root with one TextView whose id is
 * mTvOk. inflate builds R.layout.dialog_brain_trust_full and calls bind, which finds that view or
 * throws.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class DialogBrainTrustFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvOk;

  private DialogBrainTrustFullBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvOk) {
    this.rootView = rootView;
    this.mTvOk = mTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrainTrustFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrainTrustFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root. Attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.dialog_brain_trust_full, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrainTrustFullBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block. A missing mTvOk throws at once with
    // its package-qualified resource name.
    int id = R.id.mTvOk;
    TextView mTvOk = ViewBindings.findChildViewById(rootView, id);
    if (mTvOk == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new DialogBrainTrustFullBinding((LinearLayout) rootView, mTvOk);
  }
}
