/*
 * Binds the add-brain-trust dialog layout to typed fields: an EditText plus two TextViews whose
 * ids are mTvCancel and mTvOk. inflate builds R.layout.dialog_add_brain_trust and defers to bind.
 * bind finds the three views by id in a fixed order and either returns a complete binding or
 * throws naming the first one it could not find.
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

public final class DialogAddBrainTrustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditBrain;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvOk;

  private DialogAddBrainTrustBinding(@NonNull LinearLayout rootView, @NonNull EditText mEditBrain,
      @NonNull TextView mTvCancel, @NonNull TextView mTvOk) {
    this.rootView = rootView;
    this.mEditBrain = mEditBrain;
    this.mTvCancel = mTvCancel;
    this.mTvOk = mTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBrainTrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBrainTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the dialog's own root rather than the parent, which
    // bind needs to find the children.
    View root = inflater.inflate(R.layout.dialog_add_brain_trust, parent, false);
    // Throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBrainTrustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The EditText is looked up first. If it is missing, neither TextView is searched.
      id = R.id.mEditBrain;
      EditText mEditBrain = ViewBindings.findChildViewById(rootView, id);
      if (mEditBrain == null) {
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogAddBrainTrustBinding((LinearLayout) rootView, mEditBrain, mTvCancel, mTvOk);
    }
    // The resource name in the message, such as "com.seldevo.chatgpt:id/mTvOk", identifies the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
