/*
 * Binds the views of the activity_edit_tool layout to typed fields so callers can use them without
 * searching the view tree. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind. Both routes end in bind, which looks up
 * each of the twenty-four child views by id and hands them all to the private constructor. The
 * root must be a LinearLayout and every listed child must be present, otherwise bind throws before
 * any binding object exists. All fields are final, so a binding refers to one fixed view tree for
 * its whole life.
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

/**
 * Holds one reference per bound view. Instances come only from bind, because the constructor is
 * private.
 */
public final class ActivityEditToolBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts the given view to LinearLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button mBtnSave;

  public final EditText mEditToolDesc;

  public final EditText mEditToolName;

  public final EditText mEditToolPrompt;

  public final ImageView mImageBack;

  public final ImageView mImageDelete;

  public final ImageView mImageEditMask;

  public final ImageView mImagePrivate;

  public final ImageView mImagePublic;

  public final ImageView mImageTextOnly;

  public final ImageView mImageTextVoice;

  public final ImageView mImageToolMask;

  public final ImageView mImageVoice;

  public final LinearLayout mLabelLayout;

  public final MaterialSpinner mLanguageSpinner;

  public final MaterialSpinner mNameSpinner;

  public final LinearLayout mPrivateLayout;

  public final LinearLayout mPublicLayout;

  /**
   * Only the RecyclerView itself is stored here; this class attaches no adapter or layout manager
   * to it.
   */
  public final RecyclerView mRvToolsLabel;

  public final MaterialSpinner mSexSpinner;

  public final LinearLayout mTextOnlyLayout;

  public final LinearLayout mTextVoiceLayout;

  public final TextView mTvTitle;

  public final LinearLayout mVoiceLayout;

  /**
   * Only stores what it receives. Every null check has already happened in bind, so each argument
   * here is a view that was actually found.
   */
  private ActivityEditToolBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnSave,
      @NonNull EditText mEditToolDesc, @NonNull EditText mEditToolName,
      @NonNull EditText mEditToolPrompt, @NonNull ImageView mImageBack,
      @NonNull ImageView mImageDelete, @NonNull ImageView mImageEditMask,
      @NonNull ImageView mImagePrivate, @NonNull ImageView mImagePublic,
      @NonNull ImageView mImageTextOnly, @NonNull ImageView mImageTextVoice,
      @NonNull ImageView mImageToolMask, @NonNull ImageView mImageVoice,
      @NonNull LinearLayout mLabelLayout, @NonNull MaterialSpinner mLanguageSpinner,
      @NonNull MaterialSpinner mNameSpinner, @NonNull LinearLayout mPrivateLayout,
      @NonNull LinearLayout mPublicLayout, @NonNull RecyclerView mRvToolsLabel,
      @NonNull MaterialSpinner mSexSpinner, @NonNull LinearLayout mTextOnlyLayout,
      @NonNull LinearLayout mTextVoiceLayout, @NonNull TextView mTvTitle,
      @NonNull LinearLayout mVoiceLayout) {
    this.rootView = rootView;
    this.mBtnSave = mBtnSave;
    this.mEditToolDesc = mEditToolDesc;
    this.mEditToolName = mEditToolName;
    this.mEditToolPrompt = mEditToolPrompt;
    this.mImageBack = mImageBack;
    this.mImageDelete = mImageDelete;
    this.mImageEditMask = mImageEditMask;
    this.mImagePrivate = mImagePrivate;
    this.mImagePublic = mImagePublic;
    this.mImageTextOnly = mImageTextOnly;
    this.mImageTextVoice = mImageTextVoice;
    this.mImageToolMask = mImageToolMask;
    this.mImageVoice = mImageVoice;
    this.mLabelLayout = mLabelLayout;
    this.mLanguageSpinner = mLanguageSpinner;
    this.mNameSpinner = mNameSpinner;
    this.mPrivateLayout = mPrivateLayout;
    this.mPublicLayout = mPublicLayout;
    this.mRvToolsLabel = mRvToolsLabel;
    this.mSexSpinner = mSexSpinner;
    this.mTextOnlyLayout = mTextOnlyLayout;
    this.mTextVoiceLayout = mTextVoiceLayout;
    this.mTvTitle = mTvTitle;
    this.mVoiceLayout = mVoiceLayout;
  }

  /**
   * Returns the object bind received, the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to resolve against and
   * the new view is left unattached.
   */
  @NonNull
  public static ActivityEditToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. That way this
    // call returns the layout root itself rather than the parent, which is what bind needs. A
    // non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_edit_tool, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that was already inflated from this layout, not only on one from the inflate
   * methods above. Lookups go through ViewBindings.findChildViewById under rootView.
   */
  @NonNull
  public static ActivityEditToolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, if mBtnSave is found but mEditToolDesc is not, the exception names
      // mEditToolDesc and the remaining ids are never searched.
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

      id = R.id.mEditToolPrompt;
      EditText mEditToolPrompt = ViewBindings.findChildViewById(rootView, id);
      if (mEditToolPrompt == null) {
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

      id = R.id.mImagePrivate;
      ImageView mImagePrivate = ViewBindings.findChildViewById(rootView, id);
      if (mImagePrivate == null) {
        break missingId;
      }

      id = R.id.mImagePublic;
      ImageView mImagePublic = ViewBindings.findChildViewById(rootView, id);
      if (mImagePublic == null) {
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

      id = R.id.mLabelLayout;
      LinearLayout mLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLabelLayout == null) {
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

      id = R.id.mPrivateLayout;
      LinearLayout mPrivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPrivateLayout == null) {
        break missingId;
      }

      id = R.id.mPublicLayout;
      LinearLayout mPublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPublicLayout == null) {
        break missingId;
      }

      id = R.id.mRvToolsLabel;
      RecyclerView mRvToolsLabel = ViewBindings.findChildViewById(rootView, id);
      if (mRvToolsLabel == null) {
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

      // Reached only after all twenty-four lookups returned a view. The cast requires the layout
      // root to be a LinearLayout.
      return new ActivityEditToolBinding((LinearLayout) rootView, mBtnSave, mEditToolDesc,
          mEditToolName, mEditToolPrompt, mImageBack, mImageDelete, mImageEditMask, mImagePrivate,
          mImagePublic, mImageTextOnly, mImageTextVoice, mImageToolMask, mImageVoice, mLabelLayout,
          mLanguageSpinner, mNameSpinner, mPrivateLayout, mPublicLayout, mRvToolsLabel, mSexSpinner,
          mTextOnlyLayout, mTextVoiceLayout, mTvTitle, mVoiceLayout);
    }
    // id still holds the last id tried, the one whose lookup returned null. getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
