/*
 * Binds the views of the activity_ai_chat layout to typed final fields so callers reach them
 * without repeated id lookups. Callers either use an inflate method, which inflates the layout and
 * hands its root to bind, or call bind on a view tree already inflated from that layout. bind
 * looks up each required child by id and calls the private constructor only when every lookup
 * succeeds. The first id it cannot find stops the process with a NullPointerException that names
 * that id. A finished binding holds no state besides these view references, and since every field
 * is final they keep pointing at the same views for its lifetime.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.widget.ContinueLayout;
import com.seldevo.chatgpt.widget.CustomScrollView;
import com.seldevo.chatgpt.widget.WaveView;
import com.seldevo.chatgpt.widget.spinner.MaterialSpinner;

/**
 * Implements ViewBinding so generic code can get the root through getRoot(); because the
 * constructor is private, every instance comes out of bind.
 */
public final class ActivityAiChatBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(); bind fills it with the view it was given, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor; because bind breaks off
   * before construction whenever a lookup yields null, no field of a constructed binding is null.
   */
  @NonNull
  public final LinearLayout mBomPromptLayout;

  @NonNull
  public final LinearLayout mBrainTrustLayout;

  @NonNull
  public final Button mBtnSend;

  @NonNull
  public final Button mBtnStop;

  @NonNull
  public final LinearLayout mChatBomLayout;

  @NonNull
  public final LinearLayout mChatRootLayout;

  @NonNull
  public final View mChatTopEmptyView;

  @NonNull
  public final View mChatTopMaskView;

  @NonNull
  public final LinearLayout mContinueLayout;

  @NonNull
  public final ContinueLayout mContinueSpinner;

  @NonNull
  public final EditText mEditInput;

  @NonNull
  public final FrameLayout mGirlPicLayout;

  @NonNull
  public final ImageView mImageAddBrain;

  @NonNull
  public final ImageView mImageBack;

  @NonNull
  public final ImageView mImageChatBg;

  @NonNull
  public final ImageView mImageGirlPic;

  @NonNull
  public final ImageView mImageGpt40Pro;

  @NonNull
  public final ImageView mImagePromptGone;

  @NonNull
  public final ImageView mImageReportMore;

  @NonNull
  public final ImageView mImageScan;

  @NonNull
  public final ImageView mImageSweep;

  @NonNull
  public final CustomScrollView mNestedScrollView;

  @NonNull
  public final View mOccupyView;

  @NonNull
  public final MaterialSpinner mOutputInSpinner;

  @NonNull
  public final LinearLayout mPartnerLayout;

  @NonNull
  public final MaterialSpinner mPartnerSpinner;

  @NonNull
  public final LinearLayout mRecipientLayout;

  @NonNull
  public final MaterialSpinner mRecipientSpinner;

  @NonNull
  public final FrameLayout mRoleIntroduceLayout;

  /**
   * Holds the very same object as rootView: bind passes the cast root for this slot instead of
   * searching for it among the children.
   */
  @NonNull
  public final FrameLayout mRootView;

  @NonNull
  public final RecyclerView mRvBrainTrust;

  @NonNull
  public final RecyclerView mRvChats;

  @NonNull
  public final RecyclerView mRvQuestionGuide;

  @NonNull
  public final FrameLayout mScanLayout;

  @NonNull
  public final FrameLayout mSelectGptLevelLayout;

  @NonNull
  public final LinearLayout mToneLayout;

  @NonNull
  public final MaterialSpinner mToneSpinner;

  @NonNull
  public final TextView mTvAIChatTitle;

  @NonNull
  public final TextView mTvGpt35;

  @NonNull
  public final TextView mTvGpt40;

  @NonNull
  public final TextView mTvRoleIntroduce;

  @NonNull
  public final WaveView mWaveView;

  /**
   * Does no checking of its own and relies on bind having resolved every view first; making it
   * private keeps that guarantee, since nothing else can pass in nulls.
   */
  private ActivityAiChatBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mBomPromptLayout,
      @NonNull LinearLayout mBrainTrustLayout, @NonNull Button mBtnSend, @NonNull Button mBtnStop,
      @NonNull LinearLayout mChatBomLayout, @NonNull LinearLayout mChatRootLayout,
      @NonNull View mChatTopEmptyView, @NonNull View mChatTopMaskView,
      @NonNull LinearLayout mContinueLayout, @NonNull ContinueLayout mContinueSpinner,
      @NonNull EditText mEditInput, @NonNull FrameLayout mGirlPicLayout,
      @NonNull ImageView mImageAddBrain, @NonNull ImageView mImageBack,
      @NonNull ImageView mImageChatBg, @NonNull ImageView mImageGirlPic,
      @NonNull ImageView mImageGpt40Pro, @NonNull ImageView mImagePromptGone,
      @NonNull ImageView mImageReportMore, @NonNull ImageView mImageScan,
      @NonNull ImageView mImageSweep, @NonNull CustomScrollView mNestedScrollView,
      @NonNull View mOccupyView, @NonNull MaterialSpinner mOutputInSpinner,
      @NonNull LinearLayout mPartnerLayout, @NonNull MaterialSpinner mPartnerSpinner,
      @NonNull LinearLayout mRecipientLayout, @NonNull MaterialSpinner mRecipientSpinner,
      @NonNull FrameLayout mRoleIntroduceLayout, @NonNull FrameLayout mRootView,
      @NonNull RecyclerView mRvBrainTrust, @NonNull RecyclerView mRvChats,
      @NonNull RecyclerView mRvQuestionGuide, @NonNull FrameLayout mScanLayout,
      @NonNull FrameLayout mSelectGptLevelLayout, @NonNull LinearLayout mToneLayout,
      @NonNull MaterialSpinner mToneSpinner, @NonNull TextView mTvAIChatTitle,
      @NonNull TextView mTvGpt35, @NonNull TextView mTvGpt40, @NonNull TextView mTvRoleIntroduce,
      @NonNull WaveView mWaveView) {
    this.rootView = rootView;
    this.mBomPromptLayout = mBomPromptLayout;
    this.mBrainTrustLayout = mBrainTrustLayout;
    this.mBtnSend = mBtnSend;
    this.mBtnStop = mBtnStop;
    this.mChatBomLayout = mChatBomLayout;
    this.mChatRootLayout = mChatRootLayout;
    this.mChatTopEmptyView = mChatTopEmptyView;
    this.mChatTopMaskView = mChatTopMaskView;
    this.mContinueLayout = mContinueLayout;
    this.mContinueSpinner = mContinueSpinner;
    this.mEditInput = mEditInput;
    this.mGirlPicLayout = mGirlPicLayout;
    this.mImageAddBrain = mImageAddBrain;
    this.mImageBack = mImageBack;
    this.mImageChatBg = mImageChatBg;
    this.mImageGirlPic = mImageGirlPic;
    this.mImageGpt40Pro = mImageGpt40Pro;
    this.mImagePromptGone = mImagePromptGone;
    this.mImageReportMore = mImageReportMore;
    this.mImageScan = mImageScan;
    this.mImageSweep = mImageSweep;
    this.mNestedScrollView = mNestedScrollView;
    this.mOccupyView = mOccupyView;
    this.mOutputInSpinner = mOutputInSpinner;
    this.mPartnerLayout = mPartnerLayout;
    this.mPartnerSpinner = mPartnerSpinner;
    this.mRecipientLayout = mRecipientLayout;
    this.mRecipientSpinner = mRecipientSpinner;
    this.mRoleIntroduceLayout = mRoleIntroduceLayout;
    // After this assignment mRootView and rootView are two references to one view, so changes made
    // through either are seen through both.
    this.mRootView = mRootView;
    this.mRvBrainTrust = mRvBrainTrust;
    this.mRvChats = mRvChats;
    this.mRvQuestionGuide = mRvQuestionGuide;
    this.mScanLayout = mScanLayout;
    this.mSelectGptLevelLayout = mSelectGptLevelLayout;
    this.mToneLayout = mToneLayout;
    this.mToneSpinner = mToneSpinner;
    this.mTvAIChatTitle = mTvAIChatTitle;
    this.mTvGpt35 = mTvGpt35;
    this.mTvGpt40 = mTvGpt40;
    this.mTvRoleIntroduce = mTvRoleIntroduce;
    this.mWaveView = mWaveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root stored at construction; on the inflate paths this is the freshly inflated
    // view, which sits inside a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the layout's root get no parent to build
    // layout parameters from and the root stays unattached; the caller must place it, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build the root's layout
    // parameters; attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes to bind whether or not it was attached, so both paths return the same fully
    // checked binding.
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each step sets id before its lookup; reversing that order would make the error name the
    // previous view, which was in fact found.
    missingId: {
      id = R.id.mBomPromptLayout;
      // findChildViewById is generic, so this assignment casts the found view to the variable's
      // type; a view with this id but an unrelated class throws ClassCastException instead of
      // being reported missing.
      LinearLayout mBomPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBomPromptLayout == null) {
        break missingId;
      }

      id = R.id.mBrainTrustLayout;
      LinearLayout mBrainTrustLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBrainTrustLayout == null) {
        break missingId;
      }

      // Example: if only mBtnSend is absent, the first two lookups succeed, id becomes
      // R.id.mBtnSend, the lookup returns null, and the break skips every later lookup, so only
      // this id is reported even if others are missing too.
      id = R.id.mBtnSend;
      Button mBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSend == null) {
        break missingId;
      }

      id = R.id.mBtnStop;
      Button mBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (mBtnStop == null) {
        break missingId;
      }

      id = R.id.mChatBomLayout;
      LinearLayout mChatBomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mChatBomLayout == null) {
        break missingId;
      }

      id = R.id.mChatRootLayout;
      LinearLayout mChatRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (mChatRootLayout == null) {
        break missingId;
      }

      id = R.id.mChatTopEmptyView;
      View mChatTopEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mChatTopEmptyView == null) {
        break missingId;
      }

      id = R.id.mChatTopMaskView;
      View mChatTopMaskView = ViewBindings.findChildViewById(rootView, id);
      if (mChatTopMaskView == null) {
        break missingId;
      }

      id = R.id.mContinueLayout;
      LinearLayout mContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContinueLayout == null) {
        break missingId;
      }

      id = R.id.mContinueSpinner;
      ContinueLayout mContinueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mContinueSpinner == null) {
        break missingId;
      }

      id = R.id.mEditInput;
      EditText mEditInput = ViewBindings.findChildViewById(rootView, id);
      if (mEditInput == null) {
        break missingId;
      }

      id = R.id.mGirlPicLayout;
      FrameLayout mGirlPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mGirlPicLayout == null) {
        break missingId;
      }

      id = R.id.mImageAddBrain;
      ImageView mImageAddBrain = ViewBindings.findChildViewById(rootView, id);
      if (mImageAddBrain == null) {
        break missingId;
      }

      id = R.id.mImageBack;
      ImageView mImageBack = ViewBindings.findChildViewById(rootView, id);
      if (mImageBack == null) {
        break missingId;
      }

      id = R.id.mImageChatBg;
      ImageView mImageChatBg = ViewBindings.findChildViewById(rootView, id);
      if (mImageChatBg == null) {
        break missingId;
      }

      id = R.id.mImageGirlPic;
      ImageView mImageGirlPic = ViewBindings.findChildViewById(rootView, id);
      if (mImageGirlPic == null) {
        break missingId;
      }

      id = R.id.mImageGpt40Pro;
      ImageView mImageGpt40Pro = ViewBindings.findChildViewById(rootView, id);
      if (mImageGpt40Pro == null) {
        break missingId;
      }

      id = R.id.mImagePromptGone;
      ImageView mImagePromptGone = ViewBindings.findChildViewById(rootView, id);
      if (mImagePromptGone == null) {
        break missingId;
      }

      id = R.id.mImageReportMore;
      ImageView mImageReportMore = ViewBindings.findChildViewById(rootView, id);
      if (mImageReportMore == null) {
        break missingId;
      }

      id = R.id.mImageScan;
      ImageView mImageScan = ViewBindings.findChildViewById(rootView, id);
      if (mImageScan == null) {
        break missingId;
      }

      id = R.id.mImageSweep;
      ImageView mImageSweep = ViewBindings.findChildViewById(rootView, id);
      if (mImageSweep == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      CustomScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mOccupyView;
      View mOccupyView = ViewBindings.findChildViewById(rootView, id);
      if (mOccupyView == null) {
        break missingId;
      }

      id = R.id.mOutputInSpinner;
      MaterialSpinner mOutputInSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mOutputInSpinner == null) {
        break missingId;
      }

      id = R.id.mPartnerLayout;
      LinearLayout mPartnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPartnerLayout == null) {
        break missingId;
      }

      id = R.id.mPartnerSpinner;
      MaterialSpinner mPartnerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mPartnerSpinner == null) {
        break missingId;
      }

      id = R.id.mRecipientLayout;
      LinearLayout mRecipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRecipientLayout == null) {
        break missingId;
      }

      id = R.id.mRecipientSpinner;
      MaterialSpinner mRecipientSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mRecipientSpinner == null) {
        break missingId;
      }

      id = R.id.mRoleIntroduceLayout;
      FrameLayout mRoleIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRoleIntroduceLayout == null) {
        break missingId;
      }

      // The root fills the mRootView slot directly, since the lookups search only its descendants
      // and would not return the root itself. This cast runs before the remaining lookups, so a
      // root that is not a FrameLayout throws ClassCastException before any later missing view can
      // be reported.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.mRvBrainTrust;
      RecyclerView mRvBrainTrust = ViewBindings.findChildViewById(rootView, id);
      if (mRvBrainTrust == null) {
        break missingId;
      }

      id = R.id.mRvChats;
      RecyclerView mRvChats = ViewBindings.findChildViewById(rootView, id);
      if (mRvChats == null) {
        break missingId;
      }

      id = R.id.mRvQuestionGuide;
      RecyclerView mRvQuestionGuide = ViewBindings.findChildViewById(rootView, id);
      if (mRvQuestionGuide == null) {
        break missingId;
      }

      id = R.id.mScanLayout;
      FrameLayout mScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (mScanLayout == null) {
        break missingId;
      }

      id = R.id.mSelectGptLevelLayout;
      FrameLayout mSelectGptLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSelectGptLevelLayout == null) {
        break missingId;
      }

      id = R.id.mToneLayout;
      LinearLayout mToneLayout = ViewBindings.findChildViewById(rootView, id);
      if (mToneLayout == null) {
        break missingId;
      }

      id = R.id.mToneSpinner;
      MaterialSpinner mToneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mToneSpinner == null) {
        break missingId;
      }

      id = R.id.mTvAIChatTitle;
      TextView mTvAIChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvAIChatTitle == null) {
        break missingId;
      }

      id = R.id.mTvGpt35;
      TextView mTvGpt35 = ViewBindings.findChildViewById(rootView, id);
      if (mTvGpt35 == null) {
        break missingId;
      }

      id = R.id.mTvGpt40;
      TextView mTvGpt40 = ViewBindings.findChildViewById(rootView, id);
      if (mTvGpt40 == null) {
        break missingId;
      }

      id = R.id.mTvRoleIntroduce;
      TextView mTvRoleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (mTvRoleIntroduce == null) {
        break missingId;
      }

      id = R.id.mWaveView;
      WaveView mWaveView = ViewBindings.findChildViewById(rootView, id);
      if (mWaveView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast again for the rootView
      // slot, which yields the same object already passed as rootView2.
      return new ActivityAiChatBinding((FrameLayout) rootView, mBomPromptLayout, mBrainTrustLayout,
          mBtnSend, mBtnStop, mChatBomLayout, mChatRootLayout, mChatTopEmptyView, mChatTopMaskView,
          mContinueLayout, mContinueSpinner, mEditInput, mGirlPicLayout, mImageAddBrain, mImageBack,
          mImageChatBg, mImageGirlPic, mImageGpt40Pro, mImagePromptGone, mImageReportMore,
          mImageScan, mImageSweep, mNestedScrollView, mOccupyView, mOutputInSpinner, mPartnerLayout,
          mPartnerSpinner, mRecipientLayout, mRecipientSpinner, mRoleIntroduceLayout, rootView2,
          mRvBrainTrust, mRvChats, mRvQuestionGuide, mScanLayout, mSelectGptLevelLayout, mToneLayout,
          mToneSpinner, mTvAIChatTitle, mTvGpt35, mTvGpt40, mTvRoleIntroduce, mWaveView);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns that
    // number into a readable package:id/entry name, for instance one ending in id/mBtnSend, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and both inflate methods never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
