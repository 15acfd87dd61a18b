/*
 * Maps the views of the activity_clone_tool layout onto typed final fields, so callers can reach
 * them without their own id lookups. An instance comes from either inflate overload, which
 * inflates the layout and hands the root to bind, or from calling bind directly on a root that is
 * already inflated. bind looks up all nineteen child views by id in a fixed order. It builds the
 * binding only once every one is found, and otherwise throws with the missing id's resource name.
 * All fields are final, so a binding stays tied to the view tree it was built from.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.widget.spinner.MaterialSpinner;

public final class ActivityCloneToolBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a view found beneath rootView by its id; bind refuses to build the
   * binding if any is absent, so none is null once an instance exists.
   */
  @NonNull
  public final Button mBtnSave;

  @NonNull
  public final EditText mEditToolDesc;

  @NonNull
  public final EditText mEditToolName;

  @NonNull
  public final ImageView mImageAddBg;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final ImageView mImageDelete;

  @NonNull
  public final ImageView mImageEditMask;

  @NonNull
  public final ImageView mImageTextOnly;

  @NonNull
  public final ImageView mImageTextVoice;

  @NonNull
  public final ImageView mImageToolMask;

  @NonNull
  public final ImageView mImageVoice;

  /**
   * The three MaterialSpinner fields use the app's own widget class, so the views declared under
   * these ids must be that class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner mLanguageSpinner;

  @NonNull
  public final MaterialSpinner mNameSpinner;

  @NonNull
  public final RecyclerView mRvChatPics;

  @NonNull
  public final MaterialSpinner mSexSpinner;

  @NonNull
  public final LinearLayout mTextOnlyLayout;

  @NonNull
  public final LinearLayout mTextVoiceLayout;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final LinearLayout mVoiceLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCloneToolBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnSave,
      @NonNull EditText mEditToolDesc, @NonNull EditText mEditToolName,
      @NonNull ImageView mImageAddBg, @NonNull ImageView mImageBack,
      @NonNull ImageView mImageDelete, @NonNull ImageView mImageEditMask,
      @NonNull ImageView mImageTextOnly, @NonNull ImageView mImageTextVoice,
      @NonNull ImageView mImageToolMask, @NonNull ImageView mImageVoice,
      @NonNull MaterialSpinner mLanguageSpinner, @NonNull MaterialSpinner mNameSpinner,
      @NonNull RecyclerView mRvChatPics, @NonNull MaterialSpinner mSexSpinner,
      @NonNull LinearLayout mTextOnlyLayout, @NonNull LinearLayout mTextVoiceLayout,
      @NonNull TextView mTvTitle, @NonNull LinearLayout mVoiceLayout) {
    this.rootView = rootView;
    this.mBtnSave = mBtnSave;
    this.mEditToolDesc = mEditToolDesc;
    this.mEditToolName = mEditToolName;
    this.mImageAddBg = mImageAddBg;
    this.mImageBack = mImageBack;
    this.mImageDelete = mImageDelete;
    this.mImageEditMask = mImageEditMask;
    this.mImageTextOnly = mImageTextOnly;
    this.mImageTextVoice = mImageTextVoice;
    this.mImageToolMask = mImageToolMask;
    this.mImageVoice = mImageVoice;
    this.mLanguageSpinner = mLanguageSpinner;
    this.mNameSpinner = mNameSpinner;
    this.mRvChatPics = mRvChatPics;
    this.mSexSpinner = mSexSpinner;
    this.mTextOnlyLayout = mTextOnlyLayout;
    this.mTextVoiceLayout = mTextVoiceLayout;
    this.mTvTitle = mTvTitle;
    this.mVoiceLayout = mVoiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams generated from a
   * container.
   */
  @NonNull
  public static ActivityCloneToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloneToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches manually below, so the parent only supplies
    // LayoutParams during inflation; with attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_clone_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to the parent, and the root stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityCloneToolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw after
    // it, with id still holding the last id tried.
    missingId: {
      // Each id is stored before its lookup; for example, if mImageBack is the first view not
      // found, id equals R.id.mImageBack when the block is left, and that name appears in the
      // message.
      id = R.id.mBtnSave;
      Button mBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSave == null) {
        break missingId;
      }

      id = R.id.mEditToolDesc;
      EditText mEditToolDesc = ViewBindings.findChildViewById(rootView, id);
      if (mEditToolDesc == null) {
        break missingId;
      }

      id = R.id.mEditToolName;
      EditText mEditToolName = ViewBindings.findChildViewById(rootView, id);
      if (mEditToolName == null) {
        break missingId;
      }

      id = R.id.mImageAddBg;
      ImageView mImageAddBg = ViewBindings.findChildViewById(rootView, id);
      if (mImageAddBg == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mImageDelete;
      ImageView mImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (mImageDelete == null) {
        break missingId;
      }

      id = R.id.mImageEditMask;
      ImageView mImageEditMask = ViewBindings.findChildViewById(rootView, id);
      if (mImageEditMask == null) {
        break missingId;
      }

      id = R.id.mImageTextOnly;
      ImageView mImageTextOnly = ViewBindings.findChildViewById(rootView, id);
      if (mImageTextOnly == null) {
        break missingId;
      }

      id = R.id.mImageTextVoice;
      ImageView mImageTextVoice = ViewBindings.findChildViewById(rootView, id);
      if (mImageTextVoice == null) {
        break missingId;
      }

      id = R.id.mImageToolMask;
      ImageView mImageToolMask = ViewBindings.findChildViewById(rootView, id);
      if (mImageToolMask == null) {
        break missingId;
      }

      id = R.id.mImageVoice;
      ImageView mImageVoice = ViewBindings.findChildViewById(rootView, id);
      if (mImageVoice == null) {
        break missingId;
      }

      id = R.id.mLanguageSpinner;
      MaterialSpinner mLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.mNameSpinner;
      MaterialSpinner mNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mNameSpinner == null) {
        break missingId;
      }

      id = R.id.mRvChatPics;
      RecyclerView mRvChatPics = ViewBindings.findChildViewById(rootView, id);
      if (mRvChatPics == null) {
        break missingId;
      }

      id = R.id.mSexSpinner;
      MaterialSpinner mSexSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mSexSpinner == null) {
        break missingId;
      }

      id = R.id.mTextOnlyLayout;
      LinearLayout mTextOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTextOnlyLayout == null) {
        break missingId;
      }

      id = R.id.mTextVoiceLayout;
      LinearLayout mTextVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTextVoiceLayout == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mVoiceLayout;
      LinearLayout mVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVoiceLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast assumes rootView is the layout's
      // LinearLayout root and throws ClassCastException otherwise.
      return new ActivityCloneToolBinding((LinearLayout) rootView, mBtnSave, mEditToolDesc,
          mEditToolName, mImageAddBg, mImageBack, mImageDelete, mImageEditMask, mImageTextOnly,
          mImageTextVoice, mImageToolMask, mImageVoice, mLanguageSpinner, mNameSpinner, mRvChatPics,
          mSexSpinner, mTextOnlyLayout, mTextVoiceLayout, mTvTitle, mVoiceLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is more readable
    // in the exception than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
