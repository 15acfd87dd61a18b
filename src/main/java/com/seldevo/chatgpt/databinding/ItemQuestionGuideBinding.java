/*
 * Holds typed references to the views of the item_question_guide layout: a LinearLayout root, two
 * plain View spacers and a TextView. Both inflate overloads end in bind, which looks up each child
 * by id and passes them to the private constructor, so an instance exists only when all three
 * children were found. All fields are final and set once in that constructor.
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

public final class ItemQuestionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mEndEmptyView;

  @NonNull
  public final View mStartEmptyView;

  @NonNull
  public final TextView mTvContent;

  private ItemQuestionGuideBinding(@NonNull LinearLayout rootView, @NonNull View mEndEmptyView,
      @NonNull View mStartEmptyView, @NonNull TextView mTvContent) {
    this.rootView = rootView;
    this.mEndEmptyView = mEndEmptyView;
    this.mStartEmptyView = mStartEmptyView;
    this.mTvContent = mTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so attaching is left to attachToParent; parent must be non-null when attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_question_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Children are tried in this order, so id ends at the first one missing: if mStartEmptyView
      // and mTvContent are both absent, id stays R.id.mStartEmptyView and only that name appears
      // in the message.
      id = R.id.mEndEmptyView;
      View mEndEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEndEmptyView == null) {
        break missingId;
      }

      id = R.id.mStartEmptyView;
      View mStartEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mStartEmptyView == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      // The generic result is cast to TextView at this assignment, so a view of another class
      // under this id throws ClassCastException.
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      return new ItemQuestionGuideBinding((LinearLayout) rootView, mEndEmptyView, mStartEmptyView,
          mTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
