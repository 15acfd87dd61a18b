/*
 * Runs a chat screen for the selected AI tool. It builds the bottom prompt controls from
 * AIToolsUtil, shows stored history through AIChatAdapter, and sends each question through
 * HttpUtils.chatTemplate, appending streamed chunks to the last chat item. sendQuestion saves the
 * question on an io thread, then on the main thread refreshes history, starts receiving with a
 * 20-second timeout and collects chunks in mRespondStr until onFinish saves the reply. Keyboard
 * state lives in mEjectKeyboard, which both onLayoutChange and hideKeyboard update, and it drives
 * scrolling and the fading edge through handlerKeyboardStatus. EventBus events refresh the list,
 * background, input text and report state, and can open a subscription screen.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.AIChatAdapter;
import com.seldevo.chatgpt.adapter.BrainTrustAdapter;
import com.seldevo.chatgpt.adapter.QuestionGuideAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.callback.ChatRequestCallback;
import com.seldevo.chatgpt.callback.CopyCallback;
import com.seldevo.chatgpt.callback.ScanSelectCallback;
import com.seldevo.chatgpt.callback.SelectHeadCallback;
import com.seldevo.chatgpt.callback.SimpleTextWatcher;
import com.seldevo.chatgpt.db.ChatLite;
import com.seldevo.chatgpt.dialog.AddBrainTrustDialog;
import com.seldevo.chatgpt.dialog.AddPartnerDialog;
import com.seldevo.chatgpt.dialog.AddRecipientDialog;
import com.seldevo.chatgpt.dialog.BrainTrustFullDialog;
import com.seldevo.chatgpt.dialog.RateGuideDialog;
import com.seldevo.chatgpt.dialog.ReportTextPopupWindow;
import com.seldevo.chatgpt.dialog.ScanSelectDialog;
import com.seldevo.chatgpt.dialog.SelectHeadDialog;
import com.seldevo.chatgpt.event.AddReportEvent;
import com.seldevo.chatgpt.event.EjectSubsEvent;
import com.seldevo.chatgpt.event.GenerateAudioEvent;
import com.seldevo.chatgpt.event.ScanResultEvent;
import com.seldevo.chatgpt.event.UpdateChatEvent;
import com.seldevo.chatgpt.event.UpdateGirlPicEvent;
import com.seldevo.chatgpt.event.UpdateHeadEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.observer.SimpleObserver;
import com.seldevo.chatgpt.statusbar.StatusBarUtil;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.ChatPicBgUtil;
import com.seldevo.chatgpt.utils.CircleTransform;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.KeyboardUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.RateGuiUtil;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.T;
import com.seldevo.chatgpt.widget.ContinueLayout;
import com.seldevo.chatgpt.widget.CustomScrollView;
import com.seldevo.chatgpt.widget.WaveView;
import com.seldevo.chatgpt.widget.spinner.MaterialSpinner;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnLayoutChangeListener to detect the soft keyboard from root-view layout changes, and
 * OnClickListener as the one dispatcher for every click that initListener registers.
 */
@ViewInJect(bindLayoutId = R.layout.activity_ai_chat)
public class AIChatActivity extends BaseActivity implements View.OnLayoutChangeListener, View.OnClickListener {

  /**
   * Root view whose layout changes feed onLayoutChange once initListener adds the listener after a
   * one-second delay; onDestroy removes the listener again.
   */
  private View mRootView;
  //背景图片
  private ImageView mImageChatBg;
  private TextView mTvAIChatTitle;
  private View mSelectGptLevelLayout;
  /**
   * Tabs for choosing level 1 or level 2, shown only when the selected tool is not fixed to a
   * level (see initGptTitle).
   */
  private TextView mTvGpt35, mTvGpt40;
  /**
   * Badge that is visible only while SubscribeUtil.isSubsOrUsage() is false; showIdentifying
   * refreshes it after each reply.
   */
  private ImageView mImageGpt40Pro;
  //GPT角色 整体布局
  private View mGirlPicLayout;
  //GPT角色头像
  private ImageView mImageGirlPic;
  //聊天区域顶部遮罩
  private View mChatTopMaskView;
  //聊天区域顶部空白
  private View mChatTopEmptyView;
  //聊天区域整体
  private LinearLayout mChatRootLayout;
  /**
   * Holds the whole chat area; its scroll position is tracked in mNestedScrollY and its fading
   * edge length follows mTopTransparencyDistance.
   */
  private CustomScrollView mScrollView;
  //角色介绍视图
  private View mRoleIntroduceLayout;
  //角色介绍
  private TextView mTvRoleIntroduce;
  //角色介绍举报
  private ImageView mImageReportMore;
  /**
   * Chat list whose adapter exists only once history has been non-empty at least once.
   */
  private RecyclerView mRvChats;
  /**
   * Created lazily by showHistories, so it stays null while history is empty; that is why every
   * use checks for null.
   */
  private AIChatAdapter mACAdapter;
  //下方视图
  private View mChatBomLayout;
  //脑力布局
  private View mBrainTrustLayout;
  //脑力
  private RecyclerView mRvBrainTrust;
  /**
   * Its data, all brains and not only the selected one, is joined into the p5 request parameter
   * for prompt type 5.
   */
  private BrainTrustAdapter mBTAdapter;
  //隐藏或显示提示词
  private ImageView mImagePromptGone;
  //提示词布局
  private View mBomPromptLayout;
  //输出语言
  private MaterialSpinner mOutputInSpinner;
  //语气布局
  private View mToneLayout;
  //语气
  private MaterialSpinner mToneSpinner;
  //同事布局
  private View mPartnerLayout;
  //同事
  private MaterialSpinner mPartnerSpinner;
  //收件人布局
  private View mRecipientLayout;
  //收件人
  private MaterialSpinner mRecipientSpinner;
  //续写布局
  private View mContinueLayout;
  //续写
  private ContinueLayout mContinueSpinner;
  /**
   * Spacer shown only for prompt type 2, where the tone control is hidden.
   */
  private View mOccupyView;
  //问题输入框
  private EditText mEditInput;
  //扫描布局
  private View mScanLayout;
  //扫描
  private ImageView mImageScan;
  //删除
  private View mImageSweep;
  //发送
  private Button mBtnSend;
  //停止
  private Button mBtnStop;
  //问题指南
  private RecyclerView mRvQuestionGuide;
  /**
   * Built once, on the first call of showQuestionGuide, which only prompt types 8 and 9 reach.
   */
  private QuestionGuideAdapter mQGAdapter;
  /**
   * Three sample-question rows; showNoviceGuideQuestion shows at most one of them, chosen by the
   * selected tool id.
   */
  private View mNovice1Layout, mNovice2Layout, mNovice3Layout;

  //输出语言
  private String mLanguage;
  //语气
  private String mTone;
  //同事
  private String mRole;
  //收件人
  private String mRecipient;
  //续写
  private String mContinue;
  //键盘是否展开
  private boolean mEjectKeyboard;
  //是否隐藏提示布局
  private boolean mGonePrompt;
  //隐藏键盘的时间轴
  private long mLastHideKeyboardTime;
  //GPT3.5 or GPT4.0
  private int mSelectGptLevel;
  //AI角色返回的风格样式
  private String mRoleStyle;
  //Ai返回的内容
  private StringBuilder mRespondStr;
  //NestedScrollView 的Y轴滑动距离
  private int mNestedScrollY;
  //透明渐变距离
  private int mTopTransparencyDistance;
  //是否跳转到订阅
  private boolean mToSubs = false;

  /**
   * Registers for EventBus only when not already registered, because EventBus throws on a second
   * registration; onDestroy unregisters with the same check.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setStatusBarDarkTheme(this, false);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Order matters: views must be looked up before listeners and spinners are set, and
   * mSelectGptLevel must be set before initGptTitle reads it to highlight a tab. showBomChatConfig
   * runs before initToolConfig, so the spinners already hold items when their layouts are shown or
   * hidden.
   */
  @Override
  protected void init() {
    // Level 1 is the default; level 2 comes from tapping mTvGpt40 and changes the subscription
    // check, the consumed count, the chatModel parameter and the rate-dialog rule.
    mSelectGptLevel = 1;
    initViews();
    initListener();
    showBomChatConfig();
    // 页面刚进来的时候界面UI展示
    initGptTitle(); // 标题设置内容
    showChatBg(); // 设置背景图
    initToolConfig();  // 设置工具使用的配置
    showIdentifying(); // 显示订阅标识
    showHistories();  // 显示历史记录
  }

  /**
   * Binds every view field to its layout id; it must run before anything else in init, which
   * assumes these fields are non-null.
   */
  private void initViews() {
    mRootView = findViewById(R.id.mRootView);
    mImageChatBg = findViewById(R.id.mImageChatBg);
    mTvGpt35 = findViewById(R.id.mTvGpt35);
    mTvGpt40 = findViewById(R.id.mTvGpt40);
    mTvAIChatTitle = findViewById(R.id.mTvAIChatTitle);
    mSelectGptLevelLayout = findViewById(R.id.mSelectGptLevelLayout);
    mImageGpt40Pro = findViewById(R.id.mImageGpt40Pro);
    mGirlPicLayout = findViewById(R.id.mGirlPicLayout);
    mImageGirlPic = findViewById(R.id.mImageGirlPic);
    mChatTopMaskView = findViewById(R.id.mChatTopMaskView);
    mChatTopEmptyView = findViewById(R.id.mChatTopEmptyView);
    mChatRootLayout = findViewById(R.id.mChatRootLayout);
    mScrollView = findViewById(R.id.mNestedScrollView);
    mRoleIntroduceLayout = findViewById(R.id.mRoleIntroduceLayout);
    mTvRoleIntroduce = findViewById(R.id.mTvRoleIntroduce);
    mImageReportMore = findViewById(R.id.mImageReportMore);
    mRvChats = findViewById(R.id.mRvChats);
    mChatBomLayout = findViewById(R.id.mChatBomLayout);
    mBrainTrustLayout = findViewById(R.id.mBrainTrustLayout);
    mRvBrainTrust = findViewById(R.id.mRvBrainTrust);
    mImagePromptGone = findViewById(R.id.mImagePromptGone);
    mBomPromptLayout = findViewById(R.id.mBomPromptLayout);
    mOutputInSpinner = findViewById(R.id.mOutputInSpinner);
    mToneLayout = findViewById(R.id.mToneLayout);
    mToneSpinner = findViewById(R.id.mToneSpinner);
    mPartnerLayout = findViewById(R.id.mPartnerLayout);
    mPartnerSpinner = findViewById(R.id.mPartnerSpinner);
    mRecipientLayout = findViewById(R.id.mRecipientLayout);
    mRecipientSpinner = findViewById(R.id.mRecipientSpinner);
    mContinueLayout = findViewById(R.id.mContinueLayout);
    mContinueSpinner = findViewById(R.id.mContinueSpinner);
    mOccupyView = findViewById(R.id.mOccupyView);
    mEditInput = findViewById(R.id.mEditInput);
    mScanLayout = findViewById(R.id.mScanLayout);
    mImageScan = findViewById(R.id.mImageScan);
    mImageSweep = findViewById(R.id.mImageSweep);
    mBtnSend = findViewById(R.id.mBtnSend);
    mBtnStop = findViewById(R.id.mBtnStop);
    mRvQuestionGuide = findViewById(R.id.mRvQuestionGuide);
    mNovice1Layout = findViewById(R.id.mNovice1Layout);
    mNovice2Layout = findViewById(R.id.mNovice2Layout);
    mNovice3Layout = findViewById(R.id.mNovice3Layout);
    // 设置输入框波纹效果
    WaveView waveView = findViewById(R.id.mWaveView);
    // Configures the wave behind the input box, a stroked and accelerating animation, and starts
    // it at once so it is already running when the screen appears.
    waveView.setDuration(5000);
    waveView.setStyle(Paint.Style.STROKE);
    waveView.setSpeed(800);
    waveView.setColor(getResources().getColor(R.color.color_00C5FF));
    waveView.setInterpolator(new AccelerateInterpolator(1.2f));
    waveView.start();
  }

  /**
   * Routes taps on the listed views to onClick, hides the keyboard on an upward scroll of the
   * content, and switches the send, scan and clear controls as the input text changes.
   */
  private void initListener() {
    //返回
    findViewById(R.id.mImageBack).setOnClickListener(this);
    //GPT3.5
    mTvGpt35.setOnClickListener(this);
    //GPT4.0
    mTvGpt40.setOnClickListener(this);
    //女友 修改
    mImageGirlPic.setOnClickListener(this);
    //脑力添加
    findViewById(R.id.mImageAddBrain).setOnClickListener(this);
    //隐藏或显示提示词
    mImagePromptGone.setOnClickListener(this);
    //扫描
    mImageScan.setOnClickListener(this);
    //删除
    mImageSweep.setOnClickListener(this);
    //发送
    mBtnSend.setOnClickListener(this);
    //停止聊天
    mBtnStop.setOnClickListener(this);
    //用户引导问题
    mNovice1Layout.setOnClickListener(this);
    mNovice2Layout.setOnClickListener(this);
    mNovice3Layout.setOnClickListener(this);
    //AI举报
    mImageReportMore.setOnClickListener(this);
    // Because the listener is added one second late, layout changes during the first second are
    // not seen by onLayoutChange, and mEjectKeyboard starts as false.
    mHandler.postDelayed(() -> {
      mRootView.addOnLayoutChangeListener(AIChatActivity.this);
    }, 1000);
    //ScrollView 滚动事件监听
    mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      // The position is stored before any early return, so handlerKeyboardStatus always adjusts
      // from the latest scroll position, even while a reply streams in.
      mNestedScrollY = scrollY;
      //AI在回复 不监听
      if (mACAdapter != null && mACAdapter.isReceiving()) {
        return;
      }
      //上下 滑动有12像素时
      if (oldScrollY - scrollY > 12) {
        long curTime = System.currentTimeMillis();
        // Events within 500 ms of the last hide are dropped, and the timestamp is refreshed each
        // time. A continuous drag that sends events every 16 ms therefore hides the keyboard once
        // at its start, and not again until events pause for 500 ms.
        if (mLastHideKeyboardTime != 0 && (curTime - mLastHideKeyboardTime < 500)) {
          //防止多次触发
          mLastHideKeyboardTime = curTime;
          return;
        }
        mLastHideKeyboardTime = curTime;
        //隐藏键盘
        hideKeyboard();
      }
    });
    //输入监听
    mEditInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        //AI在回复 禁止点击
        if (mACAdapter != null && mACAdapter.isReceiving()) {
          // While a reply is being received the button is disabled whatever the text; onFinish
          // re-enables it from the current input.
          mBtnSend.setEnabled(false);
        } else {
          // Send is enabled from the trimmed text, so input made only of spaces keeps it disabled.
          String text = s.toString().trim();
          mBtnSend.setEnabled(!TextUtils.isEmpty(text));
          if (StringUtil.isEmpty(text)) {
            //没有输入 切换为扫描
            mImageSweep.setVisibility(View.GONE);
            mImageScan.setVisibility(View.VISIBLE);
          } else {
            //有输入 切换为删除
            mImageSweep.setVisibility(View.VISIBLE);
            mImageScan.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * A tool fixed to one level shows only the title. Otherwise the tabs are shown, with the tab for
   * level 1 highlighted when mSelectGptLevel is 1 and the tab for level 2 for any other value. It
   * ends by refreshing the sample-question rows, so selectGptLevel refreshes them as well.
   */
  private void initGptTitle() {
    //GPT3.5 或者GPT4.0
    if (AIToolsUtil.isGpt35() || AIToolsUtil.isGpt40()) {
      //显示标题
      mTvAIChatTitle.setVisibility(View.VISIBLE);
      //隐藏选择
      mSelectGptLevelLayout.setVisibility(View.GONE);
    } else {
      //隐藏标题
      mTvAIChatTitle.setVisibility(View.GONE);
      //显示选择
      mSelectGptLevelLayout.setVisibility(View.VISIBLE);
      // 使用GPT3.5
      if (mSelectGptLevel == 1) {
        // 选中添加背景
        mTvGpt35.setSelected(true);
        // 白色
        mTvGpt35.setTextColor(getResources().getColor(R.color.white));
        // 不选中
        mTvGpt40.setSelected(false);
        // 灰色
        mTvGpt40.setTextColor(getResources().getColor(R.color.color_D2D2D2));
      } else {
        // 不选中
        mTvGpt35.setSelected(false);
        // 灰色
        mTvGpt35.setTextColor(getResources().getColor(R.color.color_D2D2D2));
        mTvGpt40.setSelected(true);
        // 白色
        mTvGpt40.setTextColor(getResources().getColor(R.color.white));
      }
    }
    // 引导问题设置
    showNoviceGuideQuestion();
  }

  /**
   * An empty stored picture hides the background view rather than leaving an earlier image on it.
   */
  private void showChatBg() {
    // 没有设置背景则隐藏
    String chatPic = ChatPicBgUtil.getChatPic();
    if (StringUtil.isEmpty(chatPic)) {
      mImageChatBg.setVisibility(View.GONE);
    } else {
      mImageChatBg.setVisibility(View.VISIBLE);
      // Glide loads asynchronously, so the image appears only when loading completes.
      Glide.with(mContext).load(chatPic).into(mImageChatBg);
    }
  }

  /**
   * Recomputed at the end of every onFinish, so the badge follows subscription changes without
   * reopening the screen.
   */
  private void showIdentifying() {
    //根据订阅状态 显示或隐藏权限标识
    if (SubscribeUtil.isSubsOrUsage()) {
      mImageGpt40Pro.setVisibility(View.GONE);
    } else {
      mImageGpt40Pro.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Sets the input hint, the scan icon, the top picture area and which prompt controls are
   * visible, all from the selected tool. The prompt_lang values switched on here are the same ones
   * buildParam uses to choose p3 to p5, so the two switches must stay in step.
   */
  private void initToolConfig() {
    //根据选中的AI工具 修改相关配置
    // 选中的工具
    AIToolsModel selectAITool = AIToolsUtil.getSelectTool();
    //输入框文字修改
    String inputHint = AIToolsUtil.obtainInputHint();
    mEditInput.setHint(inputHint);
    //扫描图标展示设置
    if (AIToolsUtil.isSupportScan()) {
      //显示扫描图标
      mScanLayout.setVisibility(View.VISIBLE);
    } else {
      //隐藏扫描图标
      mScanLayout.setVisibility(View.GONE);
    }
    // 配置是不是带有角色图片的
    if (selectAITool != null && selectAITool.hasChatPic()) {
      //最上层透明渐变
      mTopTransparencyDistance = ScreenUtil.dip2px(mContext, 240);
      mScrollView.setFadingEdgeLength(mTopTransparencyDistance);
      //显示聊天图片内容
      mChatTopMaskView.setVisibility(View.VISIBLE);
      mChatTopEmptyView.setVisibility(View.VISIBLE);
      mGirlPicLayout.setVisibility(View.VISIBLE);
      // Bottom gravity keeps a short chat next to the input, below the picture; without a picture
      // the chat starts at the top.
      mChatRootLayout.setGravity(Gravity.BOTTOM);
      // The round avatar uses the same stored picture as the background, with the default head as
      // placeholder and on error.
      String picUrl = ChatPicBgUtil.getChatPic();
      Glide.with(mContext)
          .asBitmap()
          .transform(new CircleTransform(mContext))
          .load(picUrl)
          .placeholder(R.mipmap.icon_user_default_head)
          .error(R.mipmap.icon_user_default_head)
          .into(mImageGirlPic);
    } else {
      //透明渐变效果取消
      mTopTransparencyDistance = 0;
      mScrollView.setFadingEdgeLength(mTopTransparencyDistance);
      //隐藏聊天图片内容
      mChatTopMaskView.setVisibility(View.GONE);
      mChatTopEmptyView.setVisibility(View.GONE);
      mGirlPicLayout.setVisibility(View.GONE);
      mChatRootLayout.setGravity(Gravity.TOP);
    }
    //根据提示词类型 显示相对应的布局
    if (selectAITool != null && !StringUtil.isEmpty(selectAITool.prompt_lang)) {
      // A value matched by no case leaves every control here unchanged.
      switch (selectAITool.prompt_lang) {
        case "1": //根据输出语言、语气进行生成文章，支持续写。
          //隐藏或显示提示词
          if (!mGonePrompt) {
            mImagePromptGone.setVisibility(View.VISIBLE);
            mBomPromptLayout.setVisibility(View.VISIBLE);
          }
          //显示语气选择
          mToneLayout.setVisibility(View.VISIBLE);
          //显示续写
          mContinueLayout.setVisibility(View.VISIBLE);
          //默认下面全部都隐藏
          mPartnerLayout.setVisibility(View.GONE);
          mBrainTrustLayout.setVisibility(View.GONE);
          //占位
          mOccupyView.setVisibility(View.GONE);
          //收件人
          mRecipientLayout.setVisibility(View.GONE);
          break;
        case "2": //不需要输出语言和语气，适合特定类型问答助手。
          //隐藏或显示提示词
          if (!mGonePrompt) {
            mImagePromptGone.setVisibility(View.VISIBLE);
            //显示提示词布局
            mBomPromptLayout.setVisibility(View.VISIBLE);
          }
          //不显示语气布局
          mToneLayout.setVisibility(View.GONE);
          //显示续写布局
          mContinueLayout.setVisibility(View.VISIBLE);
          //默认下面全部都隐藏
          mPartnerLayout.setVisibility(View.GONE);
          mBrainTrustLayout.setVisibility(View.GONE);
          //占位
          mOccupyView.setVisibility(View.VISIBLE);
          //收件人
          mRecipientLayout.setVisibility(View.GONE);
          break;
        case "3": //根据输出语言、语气、同事角色进行生成文章，且不支持续写。
          //隐藏或显示提示词
          if (!mGonePrompt) {
            mImagePromptGone.setVisibility(View.VISIBLE);
            mBomPromptLayout.setVisibility(View.VISIBLE);
          }
          //显示语气布局
          mToneLayout.setVisibility(View.VISIBLE);
          //不显示续写
          mContinueLayout.setVisibility(View.GONE);
          //显示同事 隐藏脑力
          mPartnerLayout.setVisibility(View.VISIBLE);
          mBrainTrustLayout.setVisibility(View.GONE);
          //占位
          mOccupyView.setVisibility(View.GONE);
          //收件人
          mRecipientLayout.setVisibility(View.GONE);
          break;
        case "4": //根据输出语言、语气、收件人，进行生成文章，不支持续写
          //隐藏或显示提示词
          if (!mGonePrompt) {
            mImagePromptGone.setVisibility(View.VISIBLE);
            mBomPromptLayout.setVisibility(View.VISIBLE);
          }
          //显示语气布局
          mToneLayout.setVisibility(View.VISIBLE);
          //不显示续写
          mContinueLayout.setVisibility(View.GONE);
          //默认下面全部都隐藏
          mPartnerLayout.setVisibility(View.GONE);
          mBrainTrustLayout.setVisibility(View.GONE);
          //占位
          mOccupyView.setVisibility(View.GONE);
          //收件人
          mRecipientLayout.setVisibility(View.VISIBLE);
          break;
        case "5": //根据语气，脑力,进行生成文章,支持续写
          //隐藏或显示提示词
          if (!mGonePrompt) {
            mImagePromptGone.setVisibility(View.VISIBLE);
            mBomPromptLayout.setVisibility(View.VISIBLE);
          }
          //显示语气布局
          mToneLayout.setVisibility(View.VISIBLE);
          //显示续写
          mContinueLayout.setVisibility(View.VISIBLE);
          //隐藏同事 显示脑力
          mPartnerLayout.setVisibility(View.GONE);
          mBrainTrustLayout.setVisibility(View.VISIBLE);
          //占位
          mOccupyView.setVisibility(View.GONE);
          //收件人
          mRecipientLayout.setVisibility(View.GONE);
          break;
        // Types 8 and 9 hide the prompt editor entirely, make the bottom area transparent and show
        // the horizontal question guide instead; tone, continue, partner and recipient visibility
        // are not set for them.
        case "8":
        case "9":
          //隐藏提示词编辑框
          mImagePromptGone.setVisibility(View.GONE);
          mBomPromptLayout.setVisibility(View.GONE);
          //隐藏脑力
          mBrainTrustLayout.setVisibility(View.GONE);
          //问题引导显示
          mChatBomLayout.setBackgroundColor(getColor(R.color.transparent));
          showQuestionGuide();
          break;
      }
    } else {
      //显示语气布局
      mToneLayout.setVisibility(View.VISIBLE);
      //显示续写
      mContinueLayout.setVisibility(View.VISIBLE);
      //默认下面全部都隐藏
      mPartnerLayout.setVisibility(View.GONE);
      // This fallback, used when there is no tool or no prompt type, does not touch
      // mImagePromptGone or mBomPromptLayout, unlike cases 1 to 5.
      mBrainTrustLayout.setVisibility(View.GONE);
      //占位
      mOccupyView.setVisibility(View.GONE);
      //收件人
      mRecipientLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Only the first call builds the adapter and its click handler; later calls just make the list
   * visible again with the same questions.
   */
  private void showQuestionGuide() {
    mRvQuestionGuide.setVisibility(View.VISIBLE);
    if (mQGAdapter == null) {
      List<String> questionGuide = AIToolsUtil.obtainQuestionGuide();
      mQGAdapter = new QuestionGuideAdapter(questionGuide);
      mRvQuestionGuide.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
      mRvQuestionGuide.setAdapter(mQGAdapter);
      mQGAdapter.setOnItemClickListener((adapter, view, position) -> {
        L.i("XXX", "showQuestionGuide item click  -- >> " + position);
        // Reads from the captured list, so the adapter must show that list in the same order for
        // position to pick the tapped question.
        String question = questionGuide.get(position);
        mEditInput.setText("");
        mEditInput.setText(question);
        // Moves the cursor to the end so typing continues after the inserted question.
        mEditInput.setSelection(mEditInput.length());
        // The keyboard is requested only when onLayoutChange has not already recorded it as open.
        if (!mEjectKeyboard) {
          KeyboardUtil.showKeyboard(this, mEditInput);
        }
      });
    }
  }

  //初始化bom视图配置
  private void showBomChatConfig() {
    //底部视图初始化加载
    //输出语言
    List<String> output = AIToolsUtil.obtainOutputIns();
    // Fills each spinner from AIToolsUtil and seeds its matching field, so buildParam has a value
    // even if the user never touches a spinner.
    mOutputInSpinner.setItems(output);
    int language = AIToolsUtil.getSelectLanguage();
    // The stored language index selects both the spinner item and mLanguage; it must lie within
    // the list, or get throws.
    mOutputInSpinner.setSelectedIndex(language);
    mLanguage = output.get(language);
    // Each choice is kept in mLanguage and also passed to AIToolsUtil.selectLanguage by position.
    mOutputInSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
      mLanguage = item;
      //更改当前工具选中的语言
      AIToolsUtil.selectLanguage(position);
    });
    //语气
    List<String> tones = AIToolsUtil.obtainTones();
    // Tone starts at the first item; the spinner's own selection is not set here.
    mTone = tones.get(0);
    mToneSpinner.setItems(tones);
    mToneSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> mTone = item);
    //同事
    List<String> roles = AIToolsUtil.obtainRoles();
    // Index 1 is selected by default, so the roles list must hold at least two items.
    mRole = roles.get(1);
    mPartnerSpinner.setItems(roles);
    mPartnerSpinner.setSelectedIndex(1);
    mPartnerSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
      //"-1" 为添加同事项
      if (item.equals("-1")) {
        L.i("XXX", "add partner");
        AddPartnerDialog dialog = AddPartnerDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "AddPartner");
        dialog.setCallback(_role -> {
          AIToolsUtil.addRole(_role);
          // The spinner is set back to index 1 and mRole to the new name in the same callback, so
          // the next request uses the role just added.
          mPartnerSpinner.setSelectedIndex(1);
          mRole = _role;
        });
      } else {
        L.i("XXX", "select partner: " + item);
        mRole = item;
      }
    });
    //续写
    List<String> contents = AIToolsUtil.obtainContinues();
    // Continue text starts at the first item and is sent as the question when the continue control
    // is tapped.
    mContinue = contents.get(0);
    mContinueSpinner.setItems(contents);
    mContinueSpinner.setOnItemSelectedListener(new ContinueLayout.OnItemSelectedListener() {
      @Override
      public void onItemSelected(String item, int position) {
        mContinue = item;
      }

      // Tapping the continue control sends mContinue as a new question with isContinue true, which
      // makes buildParam send chatType "1". It passes the same subscription gate as
      // sendQuestion(), but skips the click throttle and the empty check.
      @Override
      public void onClickSelectItem() {
        //AI在回复 禁止点击
        if (mACAdapter != null && mACAdapter.isReceiving()) {
          T.showShort(getString(R.string.WaitAnswerCompletedText));
          return;
        }
        // showSubs receives whether level 2 is selected; the reported page id is 3 for level 2 and
        // 2 otherwise.
        if (SubscribeUtil.showSubs(mSelectGptLevel == 2)) {
          if (mSelectGptLevel == 2) {
            ReportUtil.reportSubscribePage(3);
          } else {
            ReportUtil.reportSubscribePage(2);
          }
          Intent intent = new Intent(mContext, SubsActivity.class);
          startActivity(intent);
        } else {
          sendQuestion(mContinue, true);
        }
      }
    });
    //脑力
    List<String> brains = AIToolsUtil.obtainBrains();
    // A tap only moves the selection. The delete callback removes the brain from AIToolsUtil first
    // and then from the adapter at the same position, so both lists stay aligned.
    mBTAdapter = new BrainTrustAdapter(brains);
    mRvBrainTrust.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    mRvBrainTrust.setAdapter(mBTAdapter);
    mBTAdapter.setOnItemClickListener((adapter, view, position) -> mBTAdapter.setSelectIndex(position));
    mBTAdapter.setCallback(position -> {
      AIToolsUtil.deleteBrain(position);
      mBTAdapter.deleteIndex(position);
    });
    //收件人
    List<String> recipients = AIToolsUtil.obtainRecipients();
    // Same pattern as the partner spinner: index 1 is the default, so the list needs at least two
    // items, and "-1" opens AddRecipientDialog.
    mRecipient = recipients.get(1);
    mRecipientSpinner.setItems(recipients);
    mRecipientSpinner.setSelectedIndex(1);
    mRecipientSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
      //"-1" 为添加收件人项
      if (item.equals("-1")) {
        L.i("XXX", "add recipient");
        AddRecipientDialog dialog = AddRecipientDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "AddRecipient");
        dialog.setCallback(_role -> {
          AIToolsUtil.addRecipient(_role);
          mRecipientSpinner.setSelectedIndex(1);
          mRecipient = _role;
        });
      } else {
        L.i("XXX", "select recipient: " + item);
        mRecipient = item;
      }
    });
  }

  /**
   * With no stored chats it hides the list and shows the tool's description. Otherwise it hides
   * the description and shows the chats, creating the adapter and its callbacks on the first
   * non-empty call and passing only the new list afterwards. It runs on entry and after each
   * question is saved, so the first question also creates the adapter.
   */
  private void showHistories() {
    //获取聊天记录
    List<ChatLite> chats = HistoryUtil.obtainChats();
    if (chats == null || chats.size() <= 0) {
      //聊天记录为空
      mRvChats.setVisibility(View.GONE);
      //获取角色介绍
      AIToolsModel selectAITool = AIToolsUtil.getSelectTool();
      //角色介绍不为空
      if (selectAITool != null && StringUtil.isNotEmpty(selectAITool.getDes())) {
        //显示角色介绍
        mRoleIntroduceLayout.setVisibility(View.VISIBLE);
        mTvRoleIntroduce.setText(selectAITool.getDes());
        //获取是否已举报
        if ((boolean) SPUtils.get(mContext, selectAITool.id, false)) {
          //已举报 不显示举报图标
          mImageReportMore.setVisibility(View.GONE);
        } else {
          //未举报 显示举报图标
          mImageReportMore.setVisibility(View.VISIBLE);
        }
      }
    } else {
      //隐藏角色介绍
      mRoleIntroduceLayout.setVisibility(View.GONE);
      //显示聊天记录
      mRvChats.setVisibility(View.VISIBLE);
      // This is the only place mACAdapter is created, so a screen opened with empty history gets
      // it only after the first question is saved.
      if (mACAdapter == null) {
        mACAdapter = new AIChatAdapter(mContext, chats);
        //设置布局
        mRvChats.setLayoutManager(new LinearLayoutManager(mContext));
        mRvChats.setAdapter(mACAdapter);
        mACAdapter.setCallback(new CopyCallback() {
          @Override
          public void longClickEvent(int position, String content) {
            //连续点击不处理
            if (ClickUtil.isTooFast()) {
              return;
            }
            if (mClipboard == null) {
              mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            }
            //数据存入剪切板
            ClipData cd = ClipData.newPlainText("simple text", content);
            mClipboard.setPrimaryClip(cd);
            //提示信息
            T.showShort(getString(R.string.CopySuccessful));
          }

          @Override
          public void registerContextMenu(TextView textView) {
            registerForContextMenu(textView);
          }

          @Override
          public void deleteMsg(int position) {
            // Removes the stored message first, then notifies the removal and rebinds from
            // position to the end, so later items show their new positions.
            HistoryUtil.deleteMsg(position);
            mACAdapter.notifyItemRemoved(position);
            mACAdapter.notifyItemRangeChanged(position, mACAdapter.getItemCount() - position);
          }

          @Override
          public void onClickHead() {
            //连续点击不处理
            if (ClickUtil.isTooFast()) {
              return;
            }
            //头像修改
            SelectHeadDialog dialog = SelectHeadDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "SelectHead");
            dialog.setCallback(new SelectHeadCallback() {
              @Override
              public void generated() {
                startActivity(new Intent(mContext, AIGeneratedActivity.class));
              }

              @Override
              public void gallery() {
                selectUserHead();
              }
            });
          }

          @Override
          public void onClickPlay(int position) {
            //连续点击不处理
            if (ClickUtil.isTooFast()) {
              return;
            }
            mACAdapter.playAudio(position);
          }

          @Override
          public void onClickRegenerate(int position) {
            //连续点击不处理
            if (ClickUtil.isTooFast()) {
              return;
            }
            HistoryUtil.regenerate(position);
          }

          @Override
          public void onClickReportMore(int position, View view) {
            //连续点击不处理
            if (ClickUtil.isTooFast()) {
              return;
            }
            // The popup carries the message position; handlerAddReportEvent treats position -1 as
            // the tool description, so chat positions are told apart from it.
            ReportTextPopupWindow popupWindow = new ReportTextPopupWindow(mContext, position);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showWithView(view);
          }
        });
      } else {
        //更新数据
        mACAdapter.updateData(chats);
      }
      //滚动聊天页面到最底部
      mHandler.postDelayed(() -> mScrollView.fullScroll(View.FOCUS_DOWN), 300);
    }
  }

  @Override
  public void onClick(View v) {
    // Each branch handles one of the views registered in initListener.
    switch (v.getId()) {
      case R.id.mImageBack:
        hideKeyboard();
        // Finishing waits 100 ms after hideKeyboard has asked the input method to close.
        mHandler.postDelayed(this::finish, 100);
        break;
      case R.id.mTvGpt35:
        selectGptLevel(1);
        break;
      case R.id.mTvGpt40:
        selectGptLevel(2);
        break;
      case R.id.mImageGirlPic:
        startActivity(ChoosePreferencesActivity.class);
        break;
      case R.id.mImageAddBrain:
        addBrain();
        break;
      case R.id.mImagePromptGone:
        hideBomPrompt();
        break;
      case R.id.mImageScan:
        showScanDialog();
        break;
      case R.id.mImageSweep:
        // Clearing the text fires the watcher, which disables Send and shows the scan icon again.
        mEditInput.setText("");
        break;
      case R.id.mBtnSend:
        sendQuestion();
        break;
      case R.id.mBtnStop:
        stopAIChat();
        break;
      case R.id.mNovice1Layout:
        clickNoviceLayout(1);
        break;
      case R.id.mNovice2Layout:
        clickNoviceLayout(2);
        break;
      case R.id.mNovice3Layout:
        clickNoviceLayout(3);
        break;
      case R.id.mImageReportMore:
        //连续点击不处理
        if (ClickUtil.isTooFast()) {
          return;
        }
        // Position -1 marks a report on the tool description rather than on a chat message.
        ReportTextPopupWindow popupWindow = new ReportTextPopupWindow(mContext, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showWithView(mImageReportMore);
        break;
    }
  }

  /**
   * Send-button path. After the throttle it either opens the subscription screen or sends the
   * input text as typed, without trimming.
   */
  private void sendQuestion() {
    //连续点击不处理
    if (ClickUtil.isTooFast()) {
      return;
    }
    //判断是否需要购买订阅
    if (SubscribeUtil.showSubs(mSelectGptLevel == 2)) {
      if (mSelectGptLevel == 2) {
        ReportUtil.reportSubscribePage(3);
      } else {
        ReportUtil.reportSubscribePage(2);
      }
      Intent intent = new Intent(mContext, SubsActivity.class);
      startActivity(intent);
    } else {
      //发送提问
      String question = mEditInput.getText().toString();
      //不可以为空白
      if (StringUtil.isEmpty(question)) {
        T.alwaysShow(getString(R.string.PleaseEnterContent));
        return;
      }
      //输入框清空
      mEditInput.setText("");
      //发送请求
      sendQuestion(question, false);
    }
  }

  /**
   * Runs in two phases. On an io thread it resets mRoleStyle and saves the question, while a task
   * posted to the main thread swaps Send for Stop and consumes one count. On completion, on the
   * main thread, it refreshes history, resets mRespondStr, starts receiving with a 20-second
   * timeout and opens the streaming request whose callbacks build and save the reply.
   */
  private void sendQuestion(String question, boolean isContinue) {
    Observable.create((ObservableOnSubscribe<Object>) emitter -> {
      mHandler.post(() -> {
        //更改发送按钮为 停止
        mBtnStop.setVisibility(View.VISIBLE);
        mBtnSend.setVisibility(View.GONE);
        //消耗点数
        if (mSelectGptLevel == 1 || AIToolsUtil.isGpt35()) {
          AIToolsUtil.reduceConsume3Count();
        } else {
          AIToolsUtil.reduceConsume4Count();
        }
      });
      //清空
      mRoleStyle = "";
      //保存提问记录
      HistoryUtil.saveHistory(question, 0);
      emitter.onComplete();
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<Object>() {
          @Override
          public void onComplete() {
            hideKeyboard();
            showHistories();
            // A fresh builder per request, so text from an earlier reply never carries over; the
            // callbacks below append to and read this field.
            mRespondStr = new StringBuilder();
            //接收回答 开启20S超时判断
            if (mACAdapter != null) {
              // Because showHistories has just run after the question was saved, the adapter
              // normally exists here; if it is still null, no timeout is set.
              mACAdapter.startReceive();
              // If no chunk arrives within 20 s, mTimeoutRunnable ends receiving. The first chunk
              // removes the timer, so a reply that has started is not cut off by it.
              mHandler.postDelayed(mTimeoutRunnable, 20000);
            }
            mHandler.postDelayed(() -> mScrollView.fullScroll(View.FOCUS_DOWN), 200);
            // buildParam runs only now, after the question was saved, so messageId and preMsgId
            // are taken from history that already holds this question.
            HttpUtils.chatTemplate(buildParam(question, isContinue), new ChatRequestCallback() {
              // Lives in this callback instance, so each request has its own flag, set by its
              // first onFinish.
              private boolean mFinished;

              @Override
              public void setStyle(String style) {
                // The style passed by HttpUtils is kept and attached to the reply when onFinish
                // saves it.
                mRoleStyle = style;
              }

              @Override
              public void onResponse(String s) {
                try {
                  //界面被销毁
                  if (isFinishing()) {
                    return;
                  }
                  //移除 20S超时判断
                  if (mHandler != null) {
                    mHandler.removeCallbacks(mTimeoutRunnable);
                  }
                  //过滤空回车
                  if (s.equals("\n") || s.equals("\n\n")) {
                    if (mRespondStr.toString().isEmpty()) {
                      return;
                    }
                  }
                  //过滤空内容
                  if (s.isEmpty()) {
                    return;
                  }
                  // Every chunk is appended, and the whole text so far is pushed to the last item,
                  // so the adapter always shows the full reply rather than single chunks.
                  mRespondStr.append(s);
                  //更新聊天内容
                  if (mACAdapter != null) {
                    mACAdapter.updateLastItem(mRespondStr.toString());
                  }
                  //滚动到最底部
                  mScrollView.fullScroll(View.FOCUS_DOWN);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onFinish() {
                // Ends receiving once, saves a non-empty reply with its style or shows a failure
                // item, restores Send and refreshes the badge.
                try {
                  //界面已被销毁
                  if (isFinishing()) {
                    return;
                  }
                  //结束接收
                  if (mACAdapter != null) {
                    //已结束 不处理
                    if (mFinished) {
                      // A repeated finish call, for example one per chunk after Stop, returns
                      // here, so the reply is saved once. If mTimeoutRunnable already ended
                      // receiving, the saving and button resetting below still run.
                      return;
                    }
                    mFinished = true;
                    if (mACAdapter.isReceiving()) {
                      mACAdapter.endReceive();
                    }
                    //滚动到最底部
                    mHandler.postDelayed(() -> mScrollView.fullScroll(View.FOCUS_DOWN), 300);
                  }
                  L.i("XXX", "AI Chat finish");
                  //AI回答内容
                  String result = mRespondStr.toString();
                  L.i("XXX", "result: " + "\n" + result);
                  // An empty result adds a local failure item through resultIsEmpty, which writes
                  // nothing through HistoryUtil.
                  if (StringUtil.isEmpty(result)) {
                    resultIsEmpty();
                  } else {
                    //保存AI回复内容
                    HistoryUtil.setRoleStyle(mRoleStyle);
                    HistoryUtil.saveHistory(result, 1);
                    // While mToSubs is set, the rate dialog is skipped here; onResume shows it
                    // once the user returns.
                    if (!mToSubs) {
                      showRateDialog();
                    }
                  }
                  //重置Ai Send 按钮状态
                  mBtnSend.setEnabled(!TextUtils.isEmpty(mEditInput.getText().toString().trim()));
                  mBtnSend.setVisibility(View.VISIBLE);
                  mBtnStop.setVisibility(View.GONE);
                  //订阅进行更新
                  showIdentifying();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
          }
        });
  }

  /**
   * Builds the request map: p1 language, p2 question, chatModel, template fields, the prompt-type
   * parameters p3 to p5, chatType, and, once history has at least two items, messageId and
   * preMsgId.
   */
  private Map<String, String> buildParam(String que, boolean isContinue) {
    Map<String, String> map = new HashMap<>();
    //输出语言
    map.put("p1", mLanguage);
    //提问信息
    map.put("p2", que);
    //聊天模型
    String chatModel;
    // A tool not fixed to a level sends "3" at level 1 and "4" at level 2. A tool fixed by isGpt35
    // always sends "3", and one fixed by isGpt40 always sends "4".
    if (AIToolsUtil.isGpt35() || (!AIToolsUtil.isGpt40() && mSelectGptLevel != 2)) {
      chatModel = "3";
    } else {
      chatModel = "4";
    }
    map.put("chatModel", chatModel);
    //AI工具
    AIToolsModel selectAITool = AIToolsUtil.getSelectTool();
    if (selectAITool != null) {
      String templateId = selectAITool.id;
      // When mClone is 1, mClonedId is sent as templateId instead of the tool's own id.
      if (selectAITool.mClone == 1) {
        templateId = selectAITool.mClonedId;
      }
      map.put("templateId", templateId);
      String promptLang = selectAITool.prompt_lang;
      L.d("XXX", "buildParam promptLang: " + promptLang);
      if (StringUtil.isNotEmpty(promptLang)) {
        // Uses the same prompt_lang values as initToolConfig: 1 sends the tone, 2 sends "Default",
        // 3 adds the partner as p4, 4 adds the recipient as p4 and 5 adds the brains as p5; any
        // other value adds no p3.
        if (selectAITool.prompt_lang.equals("1")) {
          map.put("p3", mTone);
        } else if (selectAITool.prompt_lang.equals("2")) {
          map.put("p3", "Default");
        } else if (selectAITool.prompt_lang.equals("3")) {
          map.put("p3", mTone);
          map.put("p4", mRole);
        } else if (selectAITool.prompt_lang.equals("4")) {
          map.put("p3", mTone);
          map.put("p4", mRecipient);
        } else if (selectAITool.prompt_lang.equals("5")) {
          map.put("p3", mTone);
          // Every brain in the adapter is joined with commas, whether or not it is selected;
          // ["A","B","C"] gives "A,B,C".
          List<String> brains = mBTAdapter.getData();
          StringBuilder brainStr = new StringBuilder();
          for (int i = 0; i < brains.size(); i++) {
            if (StringUtil.isNotEmpty(brainStr.toString())) {
              brainStr.append(",");
            }
            brainStr.append(brains.get(i));
          }
          map.put("p5", brainStr.toString());
        }
      }
      // mType 1 or 2 sends tempType "2" with the custom prompt, or with "Default" when that is
      // empty; any other type sends tempType "1" and no userPrompt.
      if (selectAITool.mType == 1 || selectAITool.mType == 2) {
        map.put("tempType", "2");
        if (StringUtil.isEmpty(selectAITool.mCustomPrompt)) {
          map.put("userPrompt", "Default");
        } else {
          map.put("userPrompt", selectAITool.mCustomPrompt);
        }
      } else {
        map.put("tempType", "1");
      }
    } else {
      //默认的AI工具
      map.put("templateId", "642bd8dee71e9a2cb5169fc8");
      map.put("p3", "Default");
    }
    if (isContinue) {
      //续写
      map.put("chatType", "1");
    } else {
      //非续写
      map.put("chatType", "2");
    }
    // When getChats already holds the new question, size()-2 is the item before it, and preMsgId
    // is the newest question (mType 0) found searching back from size()-3. For [Q0, A0, Q1],
    // messageId is A0's and preMsgId is Q0's. With one item neither key is sent; with two,
    // preMsgId is an empty string.
    List<ChatLite> chats = HistoryUtil.getChats();
    if (chats != null && chats.size() > 1) {
      map.put("messageId", chats.get(chats.size() - 2).mMessageId);
      String preMsgId = "";
      for (int i = chats.size() - 3; i >= 0; i--) {
        ChatLite chatLite = chats.get(i);
        if (chatLite.mType == 0) {
          preMsgId = chatLite.mMessageId;
          break;
        }
      }
      map.put("preMsgId", preMsgId);
    }
    return map;
  }

  /**
   * Shows the failure text as an AI item (mType 1) in the adapter only, and does nothing while
   * there is no adapter.
   */
  private void resultIsEmpty() {
    if (mACAdapter != null) {
      ChatLite chatLite = new ChatLite();
      chatLite.mType = 1;
      chatLite.mContent = "Connection failed.";
      mACAdapter.addNewMsg(chatLite);
      mScrollView.fullScroll(View.FOCUS_DOWN);
    }
  }

  /**
   * Restores Send at once and asks HttpUtils to stop; ending the receive and saving the text are
   * left to onFinish.
   */
  private void stopAIChat() {
    if (ClickUtil.isTooFast()) {
      return;
    }
    mBtnSend.setVisibility(View.VISIBLE);
    mBtnStop.setVisibility(View.GONE);
    HttpUtils.stopAIChat();
  }

  /**
   * Choosing the level that is already selected does nothing. Switching re-highlights the tabs
   * and, when moving to level 2 with an adapter present, adds the level-2 notice item and scrolls
   * to it.
   */
  private void selectGptLevel(int level) {
    if (mSelectGptLevel == level) {
      return;
    }
    mSelectGptLevel = level;
    initGptTitle();
    if (mSelectGptLevel == 2) {
      if (mACAdapter != null) {
        mACAdapter.addGpt40CopyWriting();
        mHandler.postDelayed(() -> mScrollView.fullScroll(View.FOCUS_DOWN), 200);
      }
    }
  }

  private void addBrain() {
    // When the brain list is full, a notice dialog opens instead of the add dialog.
    if (AIToolsUtil.isBrainFull()) {
      BrainTrustFullDialog dialog = BrainTrustFullDialog.newInstance();
      dialog.show(getSupportFragmentManager(), "BrainFull");
    } else {
      AddBrainTrustDialog dialog = AddBrainTrustDialog.newInstance();
      dialog.show(getSupportFragmentManager(), "AddBrainTrust");
      dialog.setCallback(brain -> {
        AIToolsUtil.addBrain(brain);
        if (mBTAdapter != null) {
          // No new list is handed to the adapter; notifyDataSetChanged redraws from the data it
          // already holds.
          mBTAdapter.notifyDataSetChanged();
          mHandler.postDelayed(() -> mScrollView.fullScroll(View.FOCUS_DOWN), 200);
        }
      });
    }
  }

  /**
   * The icon set in each branch shows what the next tap will do. mGonePrompt is flipped last so
   * the branch reads the old state.
   */
  private void hideBomPrompt() {
    if (mGonePrompt) {
      mBomPromptLayout.setVisibility(View.VISIBLE);
      mImagePromptGone.setImageResource(R.mipmap.icon_prompt_gone);
    } else {
      mBomPromptLayout.setVisibility(View.GONE);
      mImagePromptGone.setImageResource(R.mipmap.icon_prompt_visible);
    }
    mGonePrompt = !mGonePrompt;
  }

  private void showScanDialog() {
    // Both choices ask for permission before opening the picker or camera screen.
    ScanSelectDialog dialog = ScanSelectDialog.newInstance();
    dialog.show(getSupportFragmentManager(), "ScanSelect");
    dialog.setCallback(new ScanSelectCallback() {
      @Override
      public void selectPhoto() {
        selectPic();
      }

      @Override
      public void takePhoto() {
        takePic();
      }
    });
  }

  private void clickNoviceLayout(int type) {
    // Row 1 and row 2 get their own text; any other type, 3 included, gets the third text.
    String content = type == 1 ? "Write a rap song about AI."
        : type == 2 ? "Create a short essay on any topic." : "Narrate a story about Santa Claus.";
    mEditInput.setText("");
    mEditInput.setText(content);
    mEditInput.setSelection(mEditInput.length());
    if (!mEjectKeyboard) {
      KeyboardUtil.showKeyboard(this, mEditInput);
    }
  }

  /**
   * Request code for picking a new user head; SELECT_PIC_CODE marks a scan pick, and
   * onActivityResult tells the two apart.
   */
  private final int SELECT_PHOTO_CODE = 0x100;

  private void selectUserHead() {
    String[] permissions;
    // API levels above 32 request READ_MEDIA_IMAGES; lower levels request READ_EXTERNAL_STORAGE.
    if (Build.VERSION.SDK_INT > 32) {
      permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    } else {
      permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
    PermissionX.init(this)
        .permissions(permissions)
        .request((allGranted, grantedList, deniedList) -> {
          if (allGranted) {
            selectHead();
          } else {
            T.showShort(getString(R.string.NecessaryPermissions));
          }
        });
  }

  private void selectHead() {
    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
    startActivityForResult(intent, SELECT_PHOTO_CODE);
  }

  private final int SELECT_PIC_CODE = 0x101;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A head pick stores the path under USER_HEAD and posts UpdateHeadEvent, which this screen
    // also receives to redraw the list. A scan pick sends the path on to CropActivity. Cancelled
    // results and null data are ignored.
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SELECT_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
      if (data == null) {
        return;
      }
      String selectPic = data.getStringExtra("SELECT_PIC_PATH");
      //保存用户头像
      SPUtils.put(mContext, "USER_HEAD", selectPic);
      //订阅更新
      UpdateHeadEvent.post();
    } else if (requestCode == SELECT_PIC_CODE && resultCode == Activity.RESULT_OK) {
      if (data == null) {
        return;
      }
      String cropPath = data.getStringExtra("SELECT_PIC_PATH");
      Intent intent = new Intent(mContext, CropActivity.class);
      intent.putExtra("CROP_PATH", cropPath);
      startActivity(intent);
    }
  }

  private void takePic() {
    // TakePhotoActivity opens only after camera permission is granted.
    PermissionX.init(this)
        .permissions(Manifest.permission.CAMERA)
        .request((allGranted, grantedList, deniedList) -> {
          if (allGranted) {
            Intent intent = new Intent(mContext, TakePhotoActivity.class);
            startActivity(intent);
          } else {
            T.showShort(getString(R.string.NecessaryPermissions));
          }
        });
  }

  private void selectPic() {
    String[] permissions;
    if (Build.VERSION.SDK_INT > 32) {
      permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    } else {
      permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
    // Same permission choice as selectUserHead, but the result comes back under SELECT_PIC_CODE
    // and goes to cropping.
    PermissionX.init(this)
        .permissions(permissions)
        .request((allGranted, grantedList, deniedList) -> {
          if (allGranted) {
            gallery();
          } else {
            T.showShort(getString(R.string.NecessaryPermissions));
          }
        });
  }

  private void gallery() {
    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
    startActivityForResult(intent, SELECT_PIC_CODE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerUpdateHeadEvent(UpdateHeadEvent event) {
    //更新聊天记录界面
    if (mACAdapter != null) {
      // Redraws every row so the new user head appears.
      mACAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Sets mToSubs before opening the subscription screen, so onFinish does not show the rate dialog
   * meanwhile and onResume shows it on return. gotoType -1 opens the discount screen and reports
   * it; any other value opens SubsActivity.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerEjectSubsEvent(EjectSubsEvent event) {
    //订阅更新引导问题显示
    showNoviceGuideQuestion();
    //订阅界面更新打点
    if (mSelectGptLevel == 2) {
      ReportUtil.reportSubscribePage(3);
    } else {
      ReportUtil.reportSubscribePage(2);
    }
    //跳转到订阅界面
    mToSubs = true;
    Intent intent;
    if (event.gotoType == -1) {
      intent = new Intent(mContext, DiscountSubsActivity.class);
      ReportUtil.reportDiscountSubs(1);
    } else {
      intent = new Intent(mContext, SubsActivity.class);
    }
    startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerScanResultEvent(ScanResultEvent event) {
    // Replaces the input with the scanned text; the watcher then enables Send if the text is not
    // blank.
    mEditInput.setText("");
    mEditInput.setText(event.mResult);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerUpdateChatEvent(UpdateChatEvent event) {
    if (mACAdapter != null) {
      mACAdapter.notifyDataSetChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerGenerateAudioEvent(GenerateAudioEvent event) {
    if (mACAdapter != null) {
      mACAdapter.notifyDataSetChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerUpdateGirlPicEvent(UpdateGirlPicEvent event) {
    //背景图更新
    String picUrl = event.mPicUrl;
    L.w("XXX", "handlerUpdateGirlPicEvent picUrl: " + picUrl);
    // An empty URL hides the background view instead of loading anything.
    if (StringUtil.isNotEmpty(picUrl)) {
      mImageChatBg.setVisibility(View.VISIBLE);
      Glide.with(mContext).load(picUrl).into(mImageChatBg);
    } else {
      mImageChatBg.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerAddReportEvent(AddReportEvent event) {
    // Position -1 is a report on the tool description: the icon is hidden and true is stored under
    // the tool id, so showHistories keeps the icon hidden later. Any other position refreshes that
    // chat item.
    if (event.mPosition == -1) {
      //AI工具 举报回调
      T.showShort(getString(R.string.ReportSuccessful));
      //隐藏举报按钮
      mImageReportMore.setVisibility(View.GONE);
      //记录tool已经举报过了
      AIToolsModel toolsModel = AIToolsUtil.getSelectTool();
      if (toolsModel != null) {
        String toolId = toolsModel.id;
        SPUtils.put(mContext, toolId, true);
      }
    } else {
      if (mACAdapter != null) {
        //刷新
        mACAdapter.notifyItemChanged(event.mPosition);
        T.showShort(getString(R.string.ReportSuccessful));
      }
    }
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Compares the root's new bottom with the bottom of the visible window frame; a keyboard makes
    // r.bottom smaller. With bottom 2000, r.bottom 2000 gives 0, which counts as closed, while
    // r.bottom 1200 gives 800, which counts as open. A zero bottom or oldBottom also counts as
    // open, and only a change of state reaches handlerKeyboardStatus.
    Rect r = new Rect();
    //获取当前界面可视部分
    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
    //使用当前界面可视区域底部 与整体底部高度进行比较
    if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
      //键盘收起了
      if (!mEjectKeyboard) {
        //已经是隐藏状态
        return;
      }
      mEjectKeyboard = false;
      //改变界面
    } else {
      //键盘展开了
      if (mEjectKeyboard) {
        //已经是展开状态
        return;
      }
      mEjectKeyboard = true;
      //改变界面
    }
    handlerKeyboardStatus();
  }

  /**
   * On opening it scrolls to the bottom, focuses the input and shortens the fade to 70 dp. On
   * closing it moves the scroll down by 54 dp after 20 ms and restores the fade to 240 dp. Fade
   * changes apply only when a fade is already set, since 0 means the tool has no picture.
   */
  private void handlerKeyboardStatus() {
    //键盘展开
    if (mEjectKeyboard) {
      mScrollView.fullScroll(View.FOCUS_DOWN);
      mEditInput.setFocusable(true);
      mEditInput.setFocusableInTouchMode(true);
      mEditInput.requestFocus();
      //透明渐变
      if (mTopTransparencyDistance <= 0) {
        return;
      }
      mTopTransparencyDistance = ScreenUtil.dip2px(mContext, 70);
      mScrollView.setFadingEdgeLength(mTopTransparencyDistance);
    } else {
      mHandler.postDelayed(() -> {
        //收起时 需要向下移动一部分
        mNestedScrollY = mNestedScrollY + ScreenUtil.dip2px(mContext, 54);
        mScrollView.scrollTo(0, mNestedScrollY);
      }, 20);
      //透明渐变
      if (mTopTransparencyDistance <= 0) {
        return;
      }
      mTopTransparencyDistance = ScreenUtil.dip2px(mContext, 240);
      mScrollView.setFadingEdgeLength(mTopTransparencyDistance);
    }
  }

  //隐藏键盘
  private void hideKeyboard() {
    //修改当前状态为键盘收起
    if (!mEjectKeyboard) {
      return;
    }
    // The flag is cleared before the IME is asked to hide. When the resulting layout change
    // arrives, onLayoutChange sees no transition, so handlerKeyboardStatus runs here for this
    // hide.
    mEjectKeyboard = false;
    handlerKeyboardStatus();
    // The input method is asked to hide only when it is active and a focused view with a window
    // token exists.
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (imm.isActive() && getCurrentFocus() != null) {
      if (getCurrentFocus().getWindowToken() != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  /**
   * Fetched on the first copy and reused afterwards.
   */
  private ClipboardManager mClipboard; //复制板

  /**
   * Main-looper handler shared by every delayed task on this screen; onDestroy removes the timeout
   * task and sets it to null.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper());

  //20S内没有收到回复 结束接收
  private Runnable mTimeoutRunnable = new Runnable() {
    @Override
    public void run() {
      // Ends receiving only if it is still on; a later onFinish still saves whatever text arrived
      // and restores the buttons.
      if (mACAdapter != null && mACAdapter.isReceiving()) {
        mACAdapter.endReceive();
      }
    }
  };

  /**
   * The NOVICE_GUIDE_QUESTION flag defaults to false. Once the user is subscribed or has usage,
   * the flag is written back as false, so later calls show nothing. Otherwise each of three known
   * tool ids shows its own row, and any other tool shows none.
   */
  private void showNoviceGuideQuestion() {
    boolean show = (boolean) SPUtils.get(GlobalApp.mContext, "NOVICE_GUIDE_QUESTION", false);
    if (show && SubscribeUtil.isSubsOrUsage()) {
      //订阅用户无需再显示
      show = false;
      SPUtils.put(GlobalApp.mContext, "NOVICE_GUIDE_QUESTION", false);
    }
    if (!show) {
      //不显示任何引导问题
      mNovice1Layout.setVisibility(View.GONE);
      mNovice2Layout.setVisibility(View.GONE);
      mNovice3Layout.setVisibility(View.GONE);
    } else {
      //选择的Ai工具
      AIToolsModel selectAITool = AIToolsUtil.getSelectTool();
      //显示不同的引导层
      if (selectAITool != null && selectAITool.id.equals("643e5a66e71e9a2cb5169fce")) {
        mNovice1Layout.setVisibility(View.VISIBLE);
        mNovice2Layout.setVisibility(View.GONE);
        mNovice3Layout.setVisibility(View.GONE);
      } else if (selectAITool != null && selectAITool.id.equals("642a7b87e71e9a2cb5169fc5")) {
        mNovice1Layout.setVisibility(View.GONE);
        mNovice2Layout.setVisibility(View.VISIBLE);
        mNovice3Layout.setVisibility(View.GONE);
      } else if (selectAITool != null && selectAITool.id.equals("643e5df7e71e9a2cb5169fd0")) {
        mNovice1Layout.setVisibility(View.GONE);
        mNovice2Layout.setVisibility(View.GONE);
        mNovice3Layout.setVisibility(View.VISIBLE);
      } else {
        //全部不显示
        mNovice1Layout.setVisibility(View.GONE);
        mNovice2Layout.setVisibility(View.GONE);
        mNovice3Layout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * mToSubs is reset before showRateDialog, so each return from the subscription screen shows the
   * dialog once.
   */
  @Override
  public void onResume() {
    //从订阅界面跳转而来
    if (mToSubs) {
      //重置
      mToSubs = false;
      //弹出评价理由
      showRateDialog();
    }
    super.onResume();
  }

  @Override
  protected void onStop() {
    //停止播放
    if (mACAdapter != null) {
      // Stops audio playback when the screen is no longer visible.
      mACAdapter.setStopPlay();
    }
    super.onStop();
  }

  private void showRateDialog() {
    // Shows nothing unless RateGuiUtil.showRate allows it, and also nothing when getChatWithAi
    // returns 1 while level 2 is selected. Otherwise the dialog opens after 2 s, and any exception
    // from showing it is caught.
    if (!RateGuiUtil.showRate()) {
      return;
    }
    if (RateGuiUtil.getChatWithAi() == 1 && mSelectGptLevel == 2) {
      return;
    }
    mHandler.postDelayed(() -> {
      try {
        //展示评分弹出
        ReportUtil.reviewPopup();
        //评分理由
        RateGuideDialog dialog = RateGuideDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "RateGuideDialog");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }, 2000);
  }

  @Override
  protected void onDestroy() {
    // Unregisters events and the layout listener, removes the pending timeout and drops the
    // handler before the superclass teardown.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    mRootView.removeOnLayoutChangeListener(this);
    if (mHandler != null) {
      //移除超时监听
      if (mTimeoutRunnable != null) {
        mHandler.removeCallbacks(mTimeoutRunnable);
        mTimeoutRunnable = null;
      }
      mHandler = null;
    }
    super.onDestroy();
  }
}
