/*
 * Binds the add-partner dialog layout to typed fields: an EditText and two TextViews with the ids
 * mTvCancel and mTvOk. inflate builds R.layout.dialog_add_partner and passes the root to bind.
 * bind searches for the three views in a fixed order and either returns a binding holding all of
 * them or throws naming the first missing id.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class DialogAddPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditPartner;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvOk;

  private DialogAddPartnerBinding(@NonNull LinearLayout rootView, @NonNull EditText mEditPartner,
      @NonNull TextView mTvCancel, @NonNull TextView mTvOk) {
    this.rootView = rootView;
    this.mEditPartner = mEditPartner;
    this.mTvCancel = mTvCancel;
    this.mTvOk = mTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root itself. Any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.dialog_add_partner, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: the EditText is checked first, then cancel, then OK.
      id = R.id.mEditPartner;
      EditText mEditPartner = ViewBindings.findChildViewById(rootView, id);
      if (mEditPartner == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvOk;
      TextView mTvOk = ViewBindings.findChildViewById(rootView, id);
      if (mTvOk == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a layout with another root type.
      return new DialogAddPartnerBinding((LinearLayout) rootView, mEditPartner, mTvCancel, mTvOk);
    }
    // Names the first missing view in lookup order, for example "com.seldevo.chatgpt:id/mTvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
