/*
 * Binds the views of the fragment_ai_chat layout to typed fields, so callers reach them without
 * repeated findViewById calls. Control runs from either inflate overload, which inflates the
 * layout and hands its root to bind, or goes straight into bind when the caller already holds an
 * inflated root. bind looks up every required child by id in a fixed order and throws at the first
 * one that is absent. When all are found, it passes them to the private constructor, which only
 * stores them. A binding holds nothing beyond these view references, and its root must be a
 * LinearLayout.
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
import com.suke.widget.SwitchButton;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from and must be rebuilt for a
 * newly inflated tree.
 */
public final class FragmentAiChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * LinearLayout through a covariant override of the ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mAIChatEmptyView;

  @NonNull
  public final FrameLayout mAIToolsLayout;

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

  /**
   * Held as a plain View, so whatever view class the layout puts under this id binds without a
   * cast failure; only its absence can make bind throw.
   */
  @NonNull
  public final View mChatTopEmptyView;

  @NonNull
  public final View mChatTopMaskView;

  @NonNull
  public final LinearLayout mContinueLayout;

  /**
   * Typed as the project's ContinueLayout, so the layout must declare that class, or a subclass,
   * under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContinueLayout mContinueSpinner;

  @NonNull
  public final EditText mEditInput;

  @NonNull
  public final FrameLayout mFlTitleLayout;

  @NonNull
  public final FrameLayout mGirlPicLayout;

  @NonNull
  public final ImageView mImageAddBrain;

  @NonNull
  public final ImageView mImageChatBg;

  @NonNull
  public final ImageView mImageClear;

  @NonNull
  public final ImageView mImageGirlPic;

  @NonNull
  public final ImageView mImageGpt40Pro;

  @NonNull
  public final ImageView mImageHistory;

  @NonNull
  public final ImageView mImageInfinite;

  @NonNull
  public final ImageView mImagePromptGone;

  @NonNull
  public final ImageView mImageScan;

  @NonNull
  public final ImageView mImageSweep;

  @NonNull
  public final ImageView mImageUpgrade;

  /**
   * Typed as CustomScrollView rather than a framework scroll view, so any scrolling behaviour the
   * fragment relies on comes from that class.
   */
  @NonNull
  public final CustomScrollView mNestedScrollView;

  @NonNull
  public final View mOccupyView;

  /**
   * One of several MaterialSpinner fields; each is bound independently by its own id, so two
   * spinners never share a lookup.
   */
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
  public final RecyclerView mRvAITools;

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

  /**
   * SwitchButton comes from an external widget library, and the layout must use that class for
   * this id for the lookup in bind to succeed.
   */
  @NonNull
  public final SwitchButton mSwitchAITool;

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
  public final TextView mTvToolName;

  @NonNull
  public final TextView mTvVipNum;

  @NonNull
  public final LinearLayout mVipQuotaLayout;

  @NonNull
  public final WaveView mWaveView;

  /**
   * The parameter order must match the argument list in bind one for one. Many parameters share a
   * type (several LinearLayout, ImageView, TextView and MaterialSpinner), so swapping two of them
   * would still compile but would bind a field to the wrong view.
   */
  private FragmentAiChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mAIChatEmptyView, @NonNull FrameLayout mAIToolsLayout,
      @NonNull LinearLayout mBomPromptLayout, @NonNull LinearLayout mBrainTrustLayout,
      @NonNull Button mBtnSend, @NonNull Button mBtnStop, @NonNull LinearLayout mChatBomLayout,
      @NonNull LinearLayout mChatRootLayout, @NonNull View mChatTopEmptyView,
      @NonNull View mChatTopMaskView, @NonNull LinearLayout mContinueLayout,
      @NonNull ContinueLayout mContinueSpinner, @NonNull EditText mEditInput,
      @NonNull FrameLayout mFlTitleLayout, @NonNull FrameLayout mGirlPicLayout,
      @NonNull ImageView mImageAddBrain, @NonNull ImageView mImageChatBg,
      @NonNull ImageView mImageClear, @NonNull ImageView mImageGirlPic,
      @NonNull ImageView mImageGpt40Pro, @NonNull ImageView mImageHistory,
      @NonNull ImageView mImageInfinite, @NonNull ImageView mImagePromptGone,
      @NonNull ImageView mImageScan, @NonNull ImageView mImageSweep,
      @NonNull ImageView mImageUpgrade, @NonNull CustomScrollView mNestedScrollView,
      @NonNull View mOccupyView, @NonNull MaterialSpinner mOutputInSpinner,
      @NonNull LinearLayout mPartnerLayout, @NonNull MaterialSpinner mPartnerSpinner,
      @NonNull LinearLayout mRecipientLayout, @NonNull MaterialSpinner mRecipientSpinner,
      @NonNull RecyclerView mRvAITools, @NonNull RecyclerView mRvBrainTrust,
      @NonNull RecyclerView mRvChats, @NonNull RecyclerView mRvQuestionGuide,
      @NonNull FrameLayout mScanLayout, @NonNull FrameLayout mSelectGptLevelLayout,
      @NonNull SwitchButton mSwitchAITool, @NonNull LinearLayout mToneLayout,
      @NonNull MaterialSpinner mToneSpinner, @NonNull TextView mTvAIChatTitle,
      @NonNull TextView mTvGpt35, @NonNull TextView mTvGpt40, @NonNull TextView mTvToolName,
      @NonNull TextView mTvVipNum, @NonNull LinearLayout mVipQuotaLayout,
      @NonNull WaveView mWaveView) {
    // No null checks happen here: bind has already rejected every null before calling, and the
    // NonNull annotations only inform tooling and lint.
    this.rootView = rootView;
    this.mAIChatEmptyView = mAIChatEmptyView;
    this.mAIToolsLayout = mAIToolsLayout;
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
    this.mFlTitleLayout = mFlTitleLayout;
    this.mGirlPicLayout = mGirlPicLayout;
    this.mImageAddBrain = mImageAddBrain;
    this.mImageChatBg = mImageChatBg;
    this.mImageClear = mImageClear;
    this.mImageGirlPic = mImageGirlPic;
    this.mImageGpt40Pro = mImageGpt40Pro;
    this.mImageHistory = mImageHistory;
    this.mImageInfinite = mImageInfinite;
    this.mImagePromptGone = mImagePromptGone;
    this.mImageScan = mImageScan;
    this.mImageSweep = mImageSweep;
    this.mImageUpgrade = mImageUpgrade;
    this.mNestedScrollView = mNestedScrollView;
    this.mOccupyView = mOccupyView;
    this.mOutputInSpinner = mOutputInSpinner;
    this.mPartnerLayout = mPartnerLayout;
    this.mPartnerSpinner = mPartnerSpinner;
    this.mRecipientLayout = mRecipientLayout;
    this.mRecipientSpinner = mRecipientSpinner;
    this.mRvAITools = mRvAITools;
    this.mRvBrainTrust = mRvBrainTrust;
    this.mRvChats = mRvChats;
    this.mRvQuestionGuide = mRvQuestionGuide;
    this.mScanLayout = mScanLayout;
    this.mSelectGptLevelLayout = mSelectGptLevelLayout;
    this.mSwitchAITool = mSwitchAITool;
    this.mToneLayout = mToneLayout;
    this.mToneSpinner = mToneSpinner;
    this.mTvAIChatTitle = mTvAIChatTitle;
    this.mTvGpt35 = mTvGpt35;
    this.mTvGpt40 = mTvGpt40;
    this.mTvToolName = mTvToolName;
    this.mTvVipNum = mTvVipNum;
    this.mVipQuotaLayout = mVipQuotaLayout;
    this.mWaveView = mWaveView;
  }

  /**
   * Returns exactly the view that was passed to bind; when the binding comes from inflate, that is
   * the outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root get no container to build
   * layout params for. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, it is still
   * passed to the inflater so the root's layout attributes become layout params suited to that
   * parent type.
   */
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at this call, because with attachment the inflater returns the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added as the parent's last child before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, an attached root has already been added to parent, because adding
    // happens before binding.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was inflated from this layout, not only results of the inflate
   * methods here, for example a root a fragment obtained elsewhere. The whole tree is searched
   * once per field, each time starting again from rootView.
   */
  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Locals declared inside the labeled block go out of scope at its end. That is why only id,
    // declared before the block, is still available to the code that builds the error message.
    missingId: {
      id = R.id.mAIChatEmptyView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The generic result is cast to the local's
      // declared type at assignment, so a view of the wrong class throws ClassCastException
      // instead of breaking out.
      LinearLayout mAIChatEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mAIChatEmptyView == null) {
        break missingId;
      }

      id = R.id.mAIToolsLayout;
      FrameLayout mAIToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAIToolsLayout == null) {
        break missingId;
      }

      id = R.id.mBomPromptLayout;
      LinearLayout mBomPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBomPromptLayout == null) {
        break missingId;
      }

      id = R.id.mBrainTrustLayout;
      LinearLayout mBrainTrustLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBrainTrustLayout == null) {
        break missingId;
      }

      // Button lookups are checked by type as well as presence. A view under this id that is not a
      // Button, or a subclass of it, fails at the assignment before the null check.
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

      // Plain View lookups like this one and mChatTopMaskView and mOccupyView below can fail only
      // on absence, never on type.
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
      // The layout must place a ContinueLayout under mContinueSpinner, even though mContinueLayout
      // just above is looked up as a LinearLayout.
      ContinueLayout mContinueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mContinueSpinner == null) {
        break missingId;
      }

      id = R.id.mEditInput;
      EditText mEditInput = ViewBindings.findChildViewById(rootView, id);
      if (mEditInput == null) {
        break missingId;
      }

      id = R.id.mFlTitleLayout;
      FrameLayout mFlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlTitleLayout == null) {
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

      id = R.id.mImageChatBg;
      ImageView mImageChatBg = ViewBindings.findChildViewById(rootView, id);
      if (mImageChatBg == null) {
        break missingId;
      }

      id = R.id.mImageClear;
      ImageView mImageClear = ViewBindings.findChildViewById(rootView, id);
      if (mImageClear == null) {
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

      id = R.id.mImageHistory;
      ImageView mImageHistory = ViewBindings.findChildViewById(rootView, id);
      if (mImageHistory == null) {
        break missingId;
      }

      id = R.id.mImageInfinite;
      ImageView mImageInfinite = ViewBindings.findChildViewById(rootView, id);
      if (mImageInfinite == null) {
        break missingId;
      }

      id = R.id.mImagePromptGone;
      ImageView mImagePromptGone = ViewBindings.findChildViewById(rootView, id);
      if (mImagePromptGone == null) {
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

      id = R.id.mImageUpgrade;
      ImageView mImageUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mImageUpgrade == null) {
        break missingId;
      }

      // A view under mNestedScrollView of any class other than CustomScrollView or its subclasses
      // throws ClassCastException here rather than producing the missing-view message.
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

      // The four RecyclerView lookups only find the views. No adapter or layout manager is set
      // here, so whoever uses the binding must configure them.
      id = R.id.mRvAITools;
      RecyclerView mRvAITools = ViewBindings.findChildViewById(rootView, id);
      if (mRvAITools == null) {
        break missingId;
      }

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

      id = R.id.mSwitchAITool;
      // A failure here leaves every earlier local unused. Nothing is kept from a partly successful
      // bind, and no binding object exists until all lookups pass.
      SwitchButton mSwitchAITool = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchAITool == null) {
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

      id = R.id.mTvToolName;
      TextView mTvToolName = ViewBindings.findChildViewById(rootView, id);
      if (mTvToolName == null) {
        break missingId;
      }

      id = R.id.mTvVipNum;
      TextView mTvVipNum = ViewBindings.findChildViewById(rootView, id);
      if (mTvVipNum == null) {
        break missingId;
      }

      id = R.id.mVipQuotaLayout;
      LinearLayout mVipQuotaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVipQuotaLayout == null) {
        break missingId;
      }

      // Worked example of the ordering: if only mWaveView is absent, every earlier check passes
      // and the exception names mWaveView. If mBtnSend is also absent, the break at mBtnSend
      // happens first and mWaveView is never looked up.
      id = R.id.mWaveView;
      WaveView mWaveView = ViewBindings.findChildViewById(rootView, id);
      if (mWaveView == null) {
        break missingId;
      }

      // The cast of rootView runs only here, after every lookup has succeeded. A root that is not
      // a LinearLayout therefore surfaces as ClassCastException rather than as the missing-view
      // exception, and only when the layout is otherwise complete.
      return new FragmentAiChatBinding((LinearLayout) rootView, mAIChatEmptyView, mAIToolsLayout,
          mBomPromptLayout, mBrainTrustLayout, mBtnSend, mBtnStop, mChatBomLayout, mChatRootLayout,
          mChatTopEmptyView, mChatTopMaskView, mContinueLayout, mContinueSpinner, mEditInput,
          mFlTitleLayout, mGirlPicLayout, mImageAddBrain, mImageChatBg, mImageClear, mImageGirlPic,
          mImageGpt40Pro, mImageHistory, mImageInfinite, mImagePromptGone, mImageScan, mImageSweep,
          mImageUpgrade, mNestedScrollView, mOccupyView, mOutputInSpinner, mPartnerLayout,
          mPartnerSpinner, mRecipientLayout, mRecipientSpinner, mRvAITools, mRvBrainTrust,
          mRvChats, mRvQuestionGuide, mScanLayout, mSelectGptLevelLayout, mSwitchAITool,
          mToneLayout, mToneSpinner, mTvAIChatTitle, mTvGpt35, mTvGpt40, mTvToolName, mTvVipNum,
          mVipQuotaLayout, mWaveView);
    }
    // Reached only through a break, so id holds the first lookup in the order above that came back
    // null. If several views are missing, only that one is named. The name has the form
    // package:type/entry, for example "com.seldevo.chatgpt:id/mBtnSend".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. A
    // caller that does not catch it fails at the moment of binding, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
