/*
 * Binds the add-recipient dialog layout to typed fields: one EditText and two TextViews with the
 * ids mTvCancel and mTvOk. inflate builds R.layout.dialog_add_recipient and hands the root to
 * bind. bind looks the views up by id in a fixed order and either returns a full binding or throws
 * naming the first view it could not find.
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

public final class DialogAddRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEditRecipient;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvOk;

  private DialogAddRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEditRecipient, @NonNull TextView mTvCancel, @NonNull TextView mTvOk) {
    this.rootView = rootView;
    this.mEditRecipient = mEditRecipient;
    this.mTvCancel = mTvCancel;
    this.mTvOk = mTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the dialog root rather than the parent. The root is
    // added by hand if requested.
    View root = inflater.inflate(R.layout.dialog_add_recipient, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRecipientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The EditText comes first; a null here skips both TextView lookups.
      id = R.id.mEditRecipient;
      EditText mEditRecipient = ViewBindings.findChildViewById(rootView, id);
      if (mEditRecipient == null) {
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

      // ClassCastException results if the root is not a LinearLayout.
      return new DialogAddRecipientBinding((LinearLayout) rootView, mEditRecipient, mTvCancel,
          mTvOk);
    }
    // For example, if only mTvOk is absent, the message ends with "com.seldevo.chatgpt:id/mTvOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
