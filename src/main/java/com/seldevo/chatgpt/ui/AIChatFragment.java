/*
 * Runs the main chat screen. It binds the views, keeps the chosen output options (language, tone,
 * partner, recipient, continue text, brain-trust list) in fields, and sends a question as a
 * streamed request whose chunks are shown as they arrive. A send runs sendQuestion: the question
 * is saved to history on an io thread, then on the main thread the list is reloaded, the adapter
 * enters its receiving state with a 20-second timeout, and HttpUtils.chatTemplate is called with
 * the map from buildParam. Chunks build up in mRespondStr and replace the last list item, and
 * onFinish saves the answer and restores the send button. EventBus handlers are registered in
 * setViewData and removed in onDestroy, and setClickEvent needs the view fields that setViewData
 * assigns.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.AIChatAdapter;
import com.seldevo.chatgpt.adapter.BrainTrustAdapter;
import com.seldevo.chatgpt.adapter.QuestionGuideAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseFragment;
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
import com.seldevo.chatgpt.dialog.ScanSelectDialog;
import com.seldevo.chatgpt.dialog.SelectGptLevelDialog;
import com.seldevo.chatgpt.dialog.SelectHeadDialog;
import com.seldevo.chatgpt.event.ChangeToolEvent;
import com.seldevo.chatgpt.event.DeleteChatEvent;
import com.seldevo.chatgpt.event.EjectSubsEvent;
import com.seldevo.chatgpt.event.GenerateAudioEvent;
import com.seldevo.chatgpt.event.KeyboardStatusEvent;
import com.seldevo.chatgpt.event.RefreshToolEvent;
import com.seldevo.chatgpt.event.ResettingAudioEvent;
import com.seldevo.chatgpt.event.ScanResultEvent;
import com.seldevo.chatgpt.event.UnsubscribedEvent;
import com.seldevo.chatgpt.event.UpdateChatEvent;
import com.seldevo.chatgpt.event.UpdateGirlPicEvent;
import com.seldevo.chatgpt.event.UpdateHeadEvent;
import com.seldevo.chatgpt.googlesubs.PurchaseGoodsEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.observer.SimpleObserver;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.ChatPicBgUtil;
import com.seldevo.chatgpt.utils.CircleTransform;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.GlideEngine;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.KeyboardUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.MusicPlayer;
import com.seldevo.chatgpt.utils.RateGuiUtil;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.T;
import com.seldevo.chatgpt.widget.ContinueLayout;
import com.seldevo.chatgpt.widget.WaveView;
import com.seldevo.chatgpt.widget.spinner.MaterialSpinner;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.permissionx.guolindev.PermissionX;
import com.suke.widget.SwitchButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation carries this fragment's layout id. Most controls send their taps to onClick, and
 * the EventBus handlers below keep the screen in step with tool, keyboard, subscription and
 * history changes.
 */
@ViewInJect(bindLayoutId = R.layout.fragment_ai_chat)
public class AIChatFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Takes no arguments, so all state comes from field defaults and from setViewData.
     */
    public static AIChatFragment newInstance() {
        return new AIChatFragment();
    }

    /**
     * Runs delayed scrolls, the streaming timeout and the UI steps posted from the io thread.
     * onDestroy sets it to null, and onResponse checks for null before removing the timeout.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private NestedScrollView mScrollView;
    private RecyclerView mRvChats;
    private EditText mEditInput;
    private View mAIChatEmptyView;
    private Button mBtnSend;
    private Button mBtnStop;
    /**
     * The last scroll offset reported by the scroll listener. When the keyboard closes, the
     * handler adds 54dp to it and scrolls there.
     */
    private int mNestedScrollY;
    private ClipboardManager mClipboard;
    /**
     * Text from the most recent long-press on a message. The context menu's copy item copies this
     * same value.
     */
    private String mCopyContent;
    /**
     * Holds the answer being streamed. A new buffer is made for each question in onComplete, each
     * chunk is appended, and onFinish reads the whole text.
     */
    private StringBuilder mRespondStr;
    private ImageView mImageUpgrade;
    private View mVipQuotaLayout;
    private ImageView mImageInfinite;
    private TextView mTvVipNum;
    private SwitchButton mSwitchAIToolBtn;
    private View mBomPromptLayout;
    private ImageView mImagePromptGone;
    private MaterialSpinner mOutputInSpinner;
    /**
     * These spinner values are read by buildParam when a request is built: language as p1, tone as
     * p3, and partner or recipient as p4, depending on the tool's prompt_lang.
     */
    private String mLanguage;
    private View mToneLayout;
    private MaterialSpinner mToneSpinner;
    private String mTone;
    private View mPartnerLayout;
    private MaterialSpinner mPartnerSpinner;
    private String mRole;
    private View mContinueLayout;
    /**
     * The text of the chosen continue option. It is sent as the question itself, with chatType 1,
     * when the continue control is tapped.
     */
    private String mContinue;
    private ContinueLayout mContinueSpinner;
    /**
     * The time of the last keyboard hide caused by scrolling up. It throttles hides to at most one
     * per 500 ms quiet window.
     */
    private long mLastHideKeyboardTime;
    /**
     * Whether the soft keyboard is up, as last reported by KeyboardStatusEvent or set by
     * scrollToBom. hideKeyboard clears it, and the guide taps open the keyboard only while it is
     * false.
     */
    private boolean mEject;
    /**
     * Mirrors the tool switch. When true, requests use the selected tool's template and its
     * options; when false, buildParam sends the fixed default template with p3 "Default".
     */
    private boolean mSwitchAITool = true;
    private View mBrainTrustLayout;
    private RecyclerView mRvBrainTrust;
    private BrainTrustAdapter mBTAdapter;
    private TextView mTvToolName;
    private View mOccupyView;
    private View mRecipientLayout;
    private MaterialSpinner mRecipientSpinner;
    private String mRecipient;
    private ImageView mImageHistory;
    /**
     * The style string that the streaming callback delivers through setStyle. It is cleared at
     * every send and handed to HistoryUtil just before the answer is saved.
     */
    private String mRoleStyle;
    private ImageView mImageScan;
    private ImageView mImageSweep;
    private View mScanLayout;
    /**
     * Set when EjectSubsEvent opens a subscription page. While it is set, onFinish skips the rate
     * dialog; onResume clears it and shows the dialog instead.
     */
    private boolean mToSubs = false;
    private RecyclerView mRvQuestionGuide;
    private QuestionGuideAdapter mQGAdapter;
    private View mNovice1Layout;
    private View mNovice2Layout;
    private View mNovice3Layout;
    private LinearLayout mChatRootLayout;
    private TextView mTvAIChatTitle;
    private View mSelectGptLevelLayout;
    private TextView mTvGpt35;
    private TextView mTvGpt40;
    private ImageView mImageGpt40Pro;
    private ImageView mImageClear;
    private ImageView mImageGirlPic;
    private View mGirlPicLayout;
    /**
     * Either 1 or 2. Level 2 asks for chatModel 4 unless the tool fixes the model, it is passed as
     * true to SubscribeUtil.showSubs, and it picks the level-2 quota counter.
     */
    private int mSelectGptLevel;
    private View mChatTopMaskView;
    private View mChatTopEmptyView;
    private AIChatAdapter mACAdapter;
    private ImageView mImageChatBg;
    /**
     * The scroll view's fading-edge length in pixels. It is 0 when the tool has no pictures, 160dp
     * normally and 60dp while the keyboard is up. The keyboard handler changes it only while it is
     * positive.
     */
    private int mTopTransparencyDistance;

    @Override
    public void setViewData(View inflate) {
        // Each bind starts at level 1, so the selector always opens on the first option.
        mSelectGptLevel = 1;
        // The guard stops a second registration when views are bound again, because EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mImageChatBg = inflate.findViewById(R.id.mImageChatBg);
        mScrollView = inflate.findViewById(R.id.mNestedScrollView);
        mRvChats = inflate.findViewById(R.id.mRvChats);
        mEditInput = inflate.findViewById(R.id.mEditInput);
        mAIChatEmptyView = inflate.findViewById(R.id.mAIChatEmptyView);
        mBtnSend = inflate.findViewById(R.id.mBtnSend);
        mBtnStop = inflate.findViewById(R.id.mBtnStop);
        mImageUpgrade = inflate.findViewById(R.id.mImageUpgrade);
        mVipQuotaLayout = inflate.findViewById(R.id.mVipQuotaLayout);
        mImageInfinite = inflate.findViewById(R.id.mImageInfinite);
        mTvVipNum = inflate.findViewById(R.id.mTvVipNum);
        mSwitchAIToolBtn = inflate.findViewById(R.id.mSwitchAITool);
        // Removes any click listener from the switch. Its changes are handled only by the
        // checked-change listener added in setClickEvent.
        mSwitchAIToolBtn.setOnClickListener(null);
        mBomPromptLayout = inflate.findViewById(R.id.mBomPromptLayout);
        mImagePromptGone = inflate.findViewById(R.id.mImagePromptGone);
        mOutputInSpinner = inflate.findViewById(R.id.mOutputInSpinner);
        mToneLayout = inflate.findViewById(R.id.mToneLayout);
        mToneSpinner = inflate.findViewById(R.id.mToneSpinner);
        mPartnerLayout = inflate.findViewById(R.id.mPartnerLayout);
        mPartnerSpinner = inflate.findViewById(R.id.mPartnerSpinner);
        mContinueLayout = inflate.findViewById(R.id.mContinueLayout);
        mContinueSpinner = inflate.findViewById(R.id.mContinueSpinner);
        mBrainTrustLayout = inflate.findViewById(R.id.mBrainTrustLayout);
        mRvBrainTrust = inflate.findViewById(R.id.mRvBrainTrust);
        mTvToolName = inflate.findViewById(R.id.mTvToolName);
        mOccupyView = inflate.findViewById(R.id.mOccupyView);
        mRecipientLayout = inflate.findViewById(R.id.mRecipientLayout);
        mRecipientSpinner = inflate.findViewById(R.id.mRecipientSpinner);
        mImageHistory = inflate.findViewById(R.id.mImageHistory);
        mImageScan = inflate.findViewById(R.id.mImageScan);
        mImageSweep = inflate.findViewById(R.id.mImageSweep);
        mScanLayout = inflate.findViewById(R.id.mScanLayout);
        mRvQuestionGuide = inflate.findViewById(R.id.mRvQuestionGuide);
        mNovice1Layout = inflate.findViewById(R.id.mNovice1Layout);
        mNovice2Layout = inflate.findViewById(R.id.mNovice2Layout);
        mNovice3Layout = inflate.findViewById(R.id.mNovice3Layout);
        mChatRootLayout = inflate.findViewById(R.id.mChatRootLayout);
        mTvAIChatTitle = inflate.findViewById(R.id.mTvAIChatTitle);
        mSelectGptLevelLayout = inflate.findViewById(R.id.mSelectGptLevelLayout);
        mTvGpt35 = inflate.findViewById(R.id.mTvGpt35);
        mTvGpt40 = inflate.findViewById(R.id.mTvGpt40);
        mImageGpt40Pro = inflate.findViewById(R.id.mImageGpt40Pro);
        mImageClear = inflate.findViewById(R.id.mImageClear);
        mImageGirlPic = inflate.findViewById(R.id.mImageGirlPic);
        mGirlPicLayout = inflate.findViewById(R.id.mGirlPicLayout);
        mChatTopMaskView = inflate.findViewById(R.id.mChatTopMaskView);
        mChatTopEmptyView = inflate.findViewById(R.id.mChatTopEmptyView);

        // Fills the option spinners and the brain-trust list before the quota and upgrade
        // indicators are set.
        showBomChatConfig();
        showIdentifying();

        // A local view: it is only configured here and started, with a 5000 ms duration, stroke
        // style and an accelerating interpolator.
        WaveView mWaveView = inflate.findViewById(R.id.mWaveView);
        mWaveView.setDuration(5000);
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setSpeed(800);
        mWaveView.setColor(Color.parseColor("#00c5ff"));
        mWaveView.setInterpolator(new AccelerateInterpolator(1.2f));
        mWaveView.start();
    }

    @Override
    public void setClickEvent(View viewById) {
        // Every change updates mNestedScrollY first, so the keyboard-close handler has the current
        // offset even while streaming blocks the rest of this listener.
        mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mNestedScrollY = scrollY;

            // While an answer streams, fullScroll runs on every chunk, so keyboard hiding is
            // skipped for the whole stream.
            if (mACAdapter != null && mACAdapter.isReceiving()) {
                return;
            }

            // 辨别滚动方向 -- 往上滚
            if (oldScrollY - scrollY > 12) {
                long currentTimeMillis = System.currentTimeMillis();
                // Within 500 ms of the last event, only the timestamp is refreshed. A steady
                // upward fling with events less than 500 ms apart therefore hides the keyboard
                // once: events at 0, 300 and 700 ms hide at 0, then refresh at 300 and at 700.
                if (mLastHideKeyboardTime != 0 && currentTimeMillis - mLastHideKeyboardTime < 500) {
                    mLastHideKeyboardTime = currentTimeMillis;
                    return;
                }

                mLastHideKeyboardTime = currentTimeMillis;
                hideKeyboard();
            }
        });
        mEditInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // While streaming, send stays disabled whatever is typed. onFinish works out its
                // state again from the current input.
                if (mACAdapter != null && mACAdapter.isReceiving()) {
                    mBtnSend.setEnabled(false);
                    return;
                }

                // The text is trimmed, so input made only of spaces leaves send disabled and keeps
                // the scan icon in place of the clear icon.
                String content = s.toString().trim();
                mBtnSend.setEnabled(!TextUtils.isEmpty(content));
                if (StringUtil.isEmpty(content)) {
                    mImageSweep.setVisibility(View.GONE);
                    mImageScan.setVisibility(View.VISIBLE);
                } else {
                    mImageSweep.setVisibility(View.VISIBLE);
                    mImageScan.setVisibility(View.GONE);
                }
            }
        });
        // Records the new state, then switchTool adds a notice message unless the change came from
        // code with mAutoOpenSwitch set.
        mSwitchAIToolBtn.setOnCheckedChangeListener((view, isChecked) -> {
            mSwitchAITool = isChecked;
            switchTool();
        });

        mImageUpgrade.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mBtnStop.setOnClickListener(this);
        viewById.findViewById(R.id.mAIToolsLayout).setOnClickListener(this);
        mImageClear.setOnClickListener(this);
        mImageGirlPic.setOnClickListener(this);
        viewById.findViewById(R.id.mImageAddBrain).setOnClickListener(this);
        mImageHistory.setOnClickListener(this);
        mTvGpt35.setOnClickListener(this);
        mTvGpt40.setOnClickListener(this);
        mSelectGptLevelLayout.setOnClickListener(this);
        mImagePromptGone.setOnClickListener(this);
        mImageScan.setOnClickListener(this);
        mImageSweep.setOnClickListener(this);
        mNovice1Layout.setOnClickListener(this);
        mNovice2Layout.setOnClickListener(this);
        mNovice3Layout.setOnClickListener(this);

        // Runs last, once the listeners and adapters it refreshes are in place.
        initAiTool();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImageUpgrade:
                // ClickUtil.isTooFast drops rapid repeat taps, here and in the other guarded
                // handlers.
                if (ClickUtil.isTooFast()) {
                    return;
                }
                startActivity(new Intent(mActivity, SubsActivity.class));
                ReportUtil.reportSubscribePage(5);
                break;
            case R.id.mBtnSend:
                sendQuestion();
                break;
            case R.id.mBtnStop:
                stopAIChat();
                break;
            case R.id.mAIToolsLayout:
                // Tool switching is ignored while an answer streams. The cast means the host
                // activity must be MainActivity.
                if (isReceiving()) {
                    return;
                }
                ((MainActivity) mActivity).selectTabAITools(2);
                break;
            case R.id.mImageAddBrain:
                addBrain();
                break;
            // Only the stored history and the empty view change here. The adapter keeps its list
            // until the next showHistories call.
            case R.id.mImageClear:
                HistoryUtil.clearChats();
                mAIChatEmptyView.setVisibility(View.VISIBLE);
                mRvChats.setVisibility(View.GONE);
                break;
            case R.id.mImageHistory:
                startActivity(new Intent(mActivity, HistoryActivity.class));
                break;
            case R.id.mImagePromptGone:
                hideBomPrompt();
                break;
            case R.id.mImageScan:
                showScanDialog();
                break;
            case R.id.mImageSweep:
                // Clearing the input triggers the text watcher, which disables send and puts the
                // scan icon back.
                mEditInput.setText("");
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
            case R.id.mTvGpt35:
                selectGptLevel(1);
                break;
            case R.id.mTvGpt40:
                selectGptLevel(2);
                break;
            case R.id.mImageGirlPic:
                // 预设
                startActivity(new Intent(mActivity, ChoosePreferencesActivity.class));
                break;
        }
    }

    /**
     * flag 1 and 2 pick the first two prompts; any other value gets the third. The cursor is
     * placed at the end, and the keyboard opens only when mEject says it is down.
     */
    private void clickNoviceLayout(int flag) {
        String content = flag == 1 ? "Write a rap song about AI." : (flag == 2 ? "Create a short essay on any topic." : "Narrate a story about Santa Claus.");
        mEditInput.setText("");
        mEditInput.setText(content);
        mEditInput.setSelection(mEditInput.length());

        // 键盘未弹起时才主动弹出
        if (!mEject) {
            KeyboardUtil.showKeyboard(mActivity, mEditInput);
        }
    }

    /**
     * Dialog form of selectGptLevel. An unchanged choice is ignored; otherwise it refreshes the
     * title and adds the level-2 notice to the chat when switching to 2.
     */
    private void showSelectGptLevel() {
        SelectGptLevelDialog dialog = SelectGptLevelDialog.newInstance(mSelectGptLevel);
        dialog.show(getChildFragmentManager(), "SelectGptLevel");
        dialog.setCallback(gptLevel -> {
            if (mSelectGptLevel == gptLevel) {
                return;
            }

            mSelectGptLevel = gptLevel;
            initGptTitle();
            if (mSelectGptLevel == 2 && mACAdapter != null) {
                mACAdapter.addGpt40CopyWriting();
            }
        });
    }

    /**
     * The early return means tapping level 2 twice adds the level-2 notice only once, since
     * addGpt40CopyWriting runs only on an actual change.
     */
    private void selectGptLevel(int level) {
        if (mSelectGptLevel == level) {
            return;
        }

        mSelectGptLevel = level;
        initGptTitle();
        if (mSelectGptLevel == 2 && mACAdapter != null) {
            mACAdapter.addGpt40CopyWriting();
        }
    }

    // 是否隐藏 preset parameter 布局
    private boolean mGonePrompt;

    /**
     * Flips the preset layout between shown and hidden. The icon shows the action the next tap
     * will take.
     */
    private void hideBomPrompt() {
        if (mGonePrompt) {
            mBomPromptLayout.setVisibility(View.VISIBLE);
            mImagePromptGone.setImageResource(R.mipmap.icon_prompt_gone);
        } else {
            mBomPromptLayout.setVisibility(View.GONE);
            mImagePromptGone.setImageResource(R.mipmap.icon_prompt_visible);
        }

        mGonePrompt ^= true;
    }

    /**
     * A full brain trust shows a dialog instead. Otherwise the text is stored through
     * AIToolsUtil.addBrain, and the existing adapter is only notified, not given a new list.
     */
    private void addBrain() {
        if (AIToolsUtil.isBrainFull()) {
            BrainTrustFullDialog.newInstance().show(getChildFragmentManager(), "BrainFull");
            return;
        }

        AddBrainTrustDialog dialog = AddBrainTrustDialog.newInstance();
        dialog.show(getChildFragmentManager(), "AddBrainTrust");
        dialog.setCallback(content -> {
            AIToolsUtil.addBrain(content);
            if (mBTAdapter != null) {
                mBTAdapter.notifyDataSetChanged();

                // 下滑，显示出新增的
                mHandler.postDelayed(() -> {
                    mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                }, 200);
            }
        });
    }

    /**
     * Checks in order: tap throttle, then the subscription gate (with the level-2 flag), then
     * empty input. A blocked send leaves the typed text in place.
     */
    private void sendQuestion() {
        if (ClickUtil.isTooFast()) {
            return;
        }

        // When SubscribeUtil.showSubs returns true, the subscription page opens and nothing is
        // sent. The report value depends on the level.
        if (SubscribeUtil.showSubs(mSelectGptLevel == 2)) {
            if (mSelectGptLevel == 2) {
                ReportUtil.reportSubscribePage(3);
            } else {
                ReportUtil.reportSubscribePage(2);
            }

            startActivity(new Intent(mActivity, SubsActivity.class));
            return;
        }

        String content = mEditInput.getText().toString();
        if (StringUtil.isEmpty(content)) {
            T.alwaysShow(getString(R.string.PleaseEnterContent));
            return;
        }

        // Clears the input before the request, so the watcher disables send for the whole
        // exchange.
        mEditInput.setText("");
        sendQuestion(content, false);
    }

    /**
     * Swaps the buttons back and asks HttpUtils to stop. This method does not itself end the
     * adapter's receiving state or save any partial answer.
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
     * Set just before a setChecked(true) made by code, so that the next switchTool call skips its
     * notice message and resets this flag.
     */
    private boolean mAutoOpenSwitch;

    /**
     * Only the chat list gets the notice (a type-1 ChatLite); it is not saved through HistoryUtil.
     * The flag picks the string resource and the tool title is formatted into it. Nothing is added
     * when there is no adapter yet or no selected tool.
     */
    private void switchTool() {
        if (mAutoOpenSwitch) {
            mAutoOpenSwitch = false;
            return;
        }

        AIToolsModel selectTool = AIToolsUtil.getSelectTool();
        if (mACAdapter != null && selectTool != null) {
            ChatLite add = new ChatLite();
            add.mType = 1;
            add.mContent = String.format(mSwitchAITool ? getString(R.string.UniversalModeTurnedOff) : getString(R.string.UniversalModeTurnedOpen), selectTool.getTitle());
            mACAdapter.addNewMsg(add);

            mHandler.postDelayed(() -> {
                mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }, 200);
        }
    }

    // 显示 AI 聊天预设
    private void showBomChatConfig() {
        // 语言
        List<String> languages = AIToolsUtil.obtainOutputIns();
        mOutputInSpinner.setItems(languages);
        // The language index is stored through AIToolsUtil.selectLanguage and restored here, so it
        // must be a valid index into the list returned by obtainOutputIns.
        int selectLanguage = AIToolsUtil.getSelectLanguage();
        mOutputInSpinner.setSelectedIndex(selectLanguage);
        mLanguage = languages.get(selectLanguage);
        mOutputInSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            mLanguage = item;
            AIToolsUtil.selectLanguage(position);
        });

        // 语气
        List<String> tones = AIToolsUtil.obtainTones();
        // Tone always starts at index 0 and is not stored, so each bind starts from the first
        // tone.
        mTone = tones.get(0);
        mToneSpinner.setItems(tones);
        mToneSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            mTone = item;
        });

        // Partner
        List<String> roles = AIToolsUtil.obtainRoles();
        // Partner starts at index 1. The item "-1" is an entry that opens the add dialog instead
        // of becoming the role, so mRole never holds "-1".
        mRole = roles.get(1);
        mPartnerSpinner.setItems(roles);
        mPartnerSpinner.setSelectedIndex(1);
        mPartnerSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (item.equals("-1")) {
                L.i("XXX", "add partner");

                AddPartnerDialog dialog = AddPartnerDialog.newInstance();
                dialog.show(getChildFragmentManager(), "AddPartner");
                // After a role is added, index 1 is selected and mRole takes the typed text
                // directly, not the spinner item. If the dialog gives no callback, mRole keeps its
                // previous value.
                dialog.setCallback(content -> {
                    AIToolsUtil.addRole(content);
                    mPartnerSpinner.setSelectedIndex(1);
                    mRole = content;
                });
            } else {
                L.i("XXX", "select partner: " + item);
                mRole = item;
            }
        });

        // Continue
        List<String> conts = AIToolsUtil.obtainContinues();
        mContinue = conts.get(0);
        mContinueSpinner.setItems(conts);
        mContinueSpinner.setOnItemSelectedListener(new ContinueLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                mContinue = item;
            }

            @Override
            public void onClickSelectItem() {
                if (isReceiving()) {
                    T.showShort(getString(R.string.WaitAnswerCompletedText));
                    return;
                }

                if (SubscribeUtil.showSubs(mSelectGptLevel == 2)) {
                    if (mSelectGptLevel == 2) {
                        ReportUtil.reportSubscribePage(3);
                    } else {
                        ReportUtil.reportSubscribePage(2);
                    }

                    Intent intent = new Intent(mActivity, SubsActivity.class);
                    startActivity(intent);
                    return;
                }

                sendQuestion(mContinue, true);
            }
        });

        // 添加 brain
        List<String> brains = AIToolsUtil.obtainBrains();
        // Built from the stored brains. buildParam later joins this adapter's data as p5.
        mBTAdapter = new BrainTrustAdapter(brains);
        mRvBrainTrust.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mRvBrainTrust.setAdapter(mBTAdapter);
        mBTAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBTAdapter.setSelectIndex(position);
        });
        // Deletes from storage first, then from the adapter, so both hold the same entries.
        mBTAdapter.setCallback(index -> {
            AIToolsUtil.deleteBrain(index);
            mBTAdapter.deleteIndex(index);
        });

        // Recipient
        List<String> recipients = AIToolsUtil.obtainRecipients();
        // Recipient follows the partner pattern: default index 1, "-1" opens the add dialog, and
        // after adding, index 1 is selected with mRecipient set to the typed text.
        mRecipient = recipients.get(1);
        mRecipientSpinner.setItems(recipients);
        mRecipientSpinner.setSelectedIndex(1);
        mRecipientSpinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            if (item.equals("-1")) {
                L.i("XXX", "add recipient");

                AddRecipientDialog dialog = AddRecipientDialog.newInstance();
                dialog.show(getChildFragmentManager(), "AddRecipient");
                dialog.setCallback(content -> {
                    AIToolsUtil.addRecipient(content);
                    mRecipientSpinner.setSelectedIndex(1);
                    mRecipient = content;
                });
            } else {
                L.i("XXX", "select recipient: " + item);
                mRecipient = item;
            }
        });
    }

    private void initAiTool() {
        // Any playing audio is stopped first, because the chat content may be replaced by the
        // selected tool.
        MusicPlayer.getInstance().stop();
        initGptTitle();

        AIToolsModel selectTool = AIToolsUtil.getSelectTool();
        String hint = AIToolsUtil.obtainInputHint();
        mEditInput.setHint(hint);
        if (AIToolsUtil.isSupportScan()) {
            mScanLayout.setVisibility(View.VISIBLE);
        } else {
            mScanLayout.setVisibility(View.GONE);
        }

        // 逐渐透明
        if (selectTool != null && selectTool.pics != null && selectTool.pics.size() > 0) {
            mTopTransparencyDistance = ScreenUtil.dip2px(mActivity, 160);
            mScrollView.setFadingEdgeLength(mTopTransparencyDistance);
            mChatTopMaskView.setVisibility(View.VISIBLE);
            mChatTopEmptyView.setVisibility(View.VISIBLE);
        } else {
            mTopTransparencyDistance = 0;
            mScrollView.setFadingEdgeLength(0);
            mChatTopMaskView.setVisibility(View.GONE);
            mChatTopEmptyView.setVisibility(View.GONE);
        }

        // No tool, or an empty prompt_lang, shows only tone and continue and keeps the clear
        // button. This branch leaves the preset layout and its toggle as they were.
        if (selectTool == null || StringUtil.isEmpty(selectTool.prompt_lang)) {
            mToneLayout.setVisibility(View.VISIBLE);
            mContinueLayout.setVisibility(View.VISIBLE);
            mPartnerLayout.setVisibility(View.GONE);
            mBrainTrustLayout.setVisibility(View.GONE);
            mOccupyView.setVisibility(View.GONE);
            mRecipientLayout.setVisibility(View.GONE);

            mImageClear.setVisibility(View.VISIBLE);
            mGirlPicLayout.setVisibility(View.GONE);
        } else {
            String title = selectTool.getTitle();
            mTvToolName.setText(title);

            // 妹子
            if (selectTool.pics != null && selectTool.pics.size() > 0) {
                mImageClear.setVisibility(View.GONE);
                mGirlPicLayout.setVisibility(View.VISIBLE);
                String currentToolPic = AIToolsUtil.getCurrentToolPic();
                Glide.with(mActivity).asBitmap()
                        .transform(new CircleTransform(mActivity))
                        .load(currentToolPic)
                        .placeholder(R.mipmap.icon_user_default_head)
                        .error(R.mipmap.icon_user_default_head)
                        .into(mImageGirlPic);
            } else {
                mImageClear.setVisibility(View.VISIBLE);
                mGirlPicLayout.setVisibility(View.GONE);
            }

            // Other Settings 的类型：
            // 1. Output tonal   2. Continue   3. Partner   4. Recipient   5. Brain trust   8/9. 隐藏 bom 布局
            String promptLang = selectTool.prompt_lang;
            // Cases 1 to 5 show the preset layout only when the user has not collapsed it. The
            // rows shown are: 1 tone and continue, 2 continue plus a spacer, 3 tone and partner, 4
            // tone and recipient, 5 tone, continue and brain trust. Cases 8 and 9 hide the layout
            // and its toggle. Any other value matches no case and leaves the rows as they were.
            switch (promptLang) {
                case "1":
                    if (!mGonePrompt) {
                        mImagePromptGone.setVisibility(View.VISIBLE);
                        mBomPromptLayout.setVisibility(View.VISIBLE);
                    }
                    mToneLayout.setVisibility(View.VISIBLE);
                    mContinueLayout.setVisibility(View.VISIBLE);
                    mPartnerLayout.setVisibility(View.GONE);
                    mBrainTrustLayout.setVisibility(View.GONE);
                    mOccupyView.setVisibility(View.GONE);
                    mRecipientLayout.setVisibility(View.GONE);
                    break;
                case "2":
                    if (!mGonePrompt) {
                        mImagePromptGone.setVisibility(View.VISIBLE);
                        mBomPromptLayout.setVisibility(View.VISIBLE);
                    }
                    mToneLayout.setVisibility(View.GONE);
                    mContinueLayout.setVisibility(View.VISIBLE);
                    mPartnerLayout.setVisibility(View.GONE);
                    mBrainTrustLayout.setVisibility(View.GONE);
                    mOccupyView.setVisibility(View.VISIBLE);
                    mRecipientLayout.setVisibility(View.GONE);
                    break;
                case "3":
                    if (!mGonePrompt) {
                        mImagePromptGone.setVisibility(View.VISIBLE);
                        mBomPromptLayout.setVisibility(View.VISIBLE);
                    }
                    mToneLayout.setVisibility(View.VISIBLE);
                    mContinueLayout.setVisibility(View.GONE);
                    mPartnerLayout.setVisibility(View.VISIBLE);
                    mBrainTrustLayout.setVisibility(View.GONE);
                    mOccupyView.setVisibility(View.GONE);
                    mRecipientLayout.setVisibility(View.GONE);
                    break;
                case "4":
                    if (!mGonePrompt) {
                        mImagePromptGone.setVisibility(View.VISIBLE);
                        mBomPromptLayout.setVisibility(View.VISIBLE);
                    }
                    mToneLayout.setVisibility(View.VISIBLE);
                    mContinueLayout.setVisibility(View.GONE);
                    mPartnerLayout.setVisibility(View.GONE);
                    mBrainTrustLayout.setVisibility(View.GONE);
                    mOccupyView.setVisibility(View.GONE);
                    mRecipientLayout.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    if (!mGonePrompt) {
                        mImagePromptGone.setVisibility(View.VISIBLE);
                        mBomPromptLayout.setVisibility(View.VISIBLE);
                    }
                    mToneLayout.setVisibility(View.VISIBLE);
                    mContinueLayout.setVisibility(View.VISIBLE);
                    mPartnerLayout.setVisibility(View.GONE);
                    mBrainTrustLayout.setVisibility(View.VISIBLE);
                    mOccupyView.setVisibility(View.GONE);
                    mRecipientLayout.setVisibility(View.GONE);
                    break;
                case "8":
                case "9":
                    mImagePromptGone.setVisibility(View.GONE);
                    mBomPromptLayout.setVisibility(View.GONE);
                    mBrainTrustLayout.setVisibility(View.GONE);
                    break;
            }
        }

        // History and the question guide are refreshed after the layout, for the tool now
        // selected.
        showHistories();
        showQuestionGuide();
    }

    private void initGptTitle() {
        // When the tool fixes the model, a plain title is shown. Otherwise the level selector
        // appears with the selected label's colours swapped, and the tool switch is hidden for the
        // default tool.
        if (AIToolsUtil.isGpt35() || AIToolsUtil.isGpt40()) {
            mTvAIChatTitle.setVisibility(View.VISIBLE);
            mSelectGptLevelLayout.setVisibility(View.GONE);
        } else {
            mTvAIChatTitle.setVisibility(View.GONE);
            mSelectGptLevelLayout.setVisibility(View.VISIBLE);
            if (mSelectGptLevel == 1) {
                mTvGpt35.setSelected(true);
                mTvGpt35.setTextColor(getResources().getColor(R.color.color_888888));
                mTvGpt40.setSelected(false);
                mTvGpt40.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                mTvGpt35.setSelected(false);
                mTvGpt35.setTextColor(getResources().getColor(R.color.color_333333));
                mTvGpt40.setSelected(true);
                mTvGpt40.setTextColor(getResources().getColor(R.color.color_888888));
            }
            if (AIToolsUtil.isDefaultAITool()) {
                mSwitchAIToolBtn.setVisibility(View.GONE);
            } else {
                mSwitchAIToolBtn.setVisibility(View.VISIBLE);
            }
        }

        // Every title refresh also reapplies the novice guide visibility, so level changes and
        // tool changes both update it.
        showNoviceGuideQuestion();
    }

    private void sendQuestion(String content, boolean isContinue) {
        // The Observable body runs on an io thread. The button swap and quota decrement are posted
        // to the main handler, while the history save happens on the io thread before onComplete.
        Observable.create(emitter -> {
            mHandler.post(() -> {
                mBtnStop.setVisibility(View.VISIBLE);
                mBtnSend.setVisibility(View.GONE);
                // The quota is taken when the question is sent, not when an answer arrives. Level
                // 1, or a tool fixed by AIToolsUtil.isGpt35, uses the first counter; everything
                // else uses the second.
                if (mSelectGptLevel == 1 || AIToolsUtil.isGpt35()) {
                    AIToolsUtil.reduceConsume3Count();
                } else {
                    AIToolsUtil.reduceConsume4Count();
                }
            });

            // 清空 AI Style
            mRoleStyle = "";

            // The question is saved as type 0 before buildParam runs, so the history that
            // buildParam reads already holds it.
            HistoryUtil.saveHistory(content, 0);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onComplete() {
                        hideKeyboard();

                        // Reloads the list, which creates the adapter on the first question,
                        // before receiving starts.
                        showHistories();

                        mRespondStr = new StringBuilder();

                        if (mACAdapter != null) {
                            mACAdapter.startReceive();
                            // The timeout and switch lock are applied only when an adapter exists.
                            // The 20 s timer only covers the wait for the first chunk, because
                            // each onResponse removes it.
                            mHandler.postDelayed(mTimeoutRunnable, 20 * 1000);
                            mSwitchAIToolBtn.setEnabled(false);
                        }

                        mHandler.postDelayed(() -> {
                            mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                        }, 200);

                        HttpUtils.chatTemplate(buildParam(content, isContinue), new ChatRequestCallback() {
                            // Kept per request, because a new callback object is made for each
                            // send.
                            private boolean mFinished;

                            @Override
                            public void setStyle(String roleStyle) {
                                mRoleStyle = roleStyle;
                            }

                            @Override
                            public void onResponse(String answer) {
                                try {
                                    // All callbacks return early once the activity is finishing.
                                    if (mActivity.isFinishing()) {
                                        return;
                                    }

                                    if (mHandler != null) {
                                        mHandler.removeCallbacks(mTimeoutRunnable);
                                    }

                                    // Leading "\n" or "\n\n" chunks are dropped only while the
                                    // buffer is still empty. For example, chunks "\n", "Hi", "\n"
                                    // give "Hi\n".
                                    if ((answer.equals("\n") || answer.equals("\n\n")) && mRespondStr.toString().isEmpty()) {
                                        return;
                                    }

                                    // An empty chunk is dropped. A chunk that repeats the end of
                                    // the buffer, such as a second "ha" or newline, is appended.
                                    if (answer.isEmpty()) {
                                        return;
                                    }

                                    // The whole buffer replaces the last list item each time, so
                                    // the adapter never appends chunks itself.
                                    mRespondStr.append(answer);
                                    if (mACAdapter != null) {
                                        mACAdapter.updateLastItem(mRespondStr.toString());
                                    }

                                    mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFinish() {
                                try {
                                    if (mActivity.isFinishing()) {
                                        return;
                                    }

                                    if (mACAdapter != null) {
                                        // Returns without saving when this answer has already
                                        // finished, so a repeated finish call does not store the
                                        // answer twice.
                                        if (mFinished) {
                                            return;
                                        }
                                        mFinished = true;
                                        // The timeout runnable may already have ended receiving,
                                        // so endReceive is called only if the adapter is still
                                        // receiving.
                                        if (mACAdapter.isReceiving()) {
                                            mACAdapter.endReceive();
                                        }
                                        mHandler.postDelayed(() -> {
                                            mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                        }, 300);
                                    }

                                    L.i("XXX", "AI Chat finish");
                                    String result = mRespondStr.toString();
                                    L.i("XXX", "result: \n" + result);
                                    // An empty result adds a failure message to the list without
                                    // saving it. Otherwise the role style is set before the answer
                                    // is saved as type 1.
                                    if (StringUtil.isEmpty(result)) {
                                        // 结果为空了
                                        resultIsEmpty();
                                    } else {
                                        HistoryUtil.setRoleStyle(mRoleStyle);
                                        HistoryUtil.saveHistory(result, 1);

                                        // Skipped while a subscription page opened by
                                        // EjectSubsEvent is pending; onResume shows the rate
                                        // dialog then.
                                        if (!mToSubs) {
                                            showRateDialog();
                                        }
                                    }

                                    // Send is re-enabled from the current input, because the
                                    // watcher kept it disabled for any typing done during the
                                    // stream.
                                    mBtnSend.setEnabled(!TextUtils.isEmpty(mEditInput.getText().toString().trim()));
                                    mBtnSend.setVisibility(View.VISIBLE);
                                    mBtnStop.setVisibility(View.GONE);
                                    mSwitchAIToolBtn.setEnabled(true);

                                    // Refreshes the quota text after the send reduced it.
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
     * Shown only in the list, never saved. Nothing is shown if no adapter exists yet.
     */
    private void resultIsEmpty() {
        if (mACAdapter != null) {
            ChatLite add = new ChatLite();
            add.mType = 1;
            add.mContent = "Connection failed.";
            mACAdapter.addNewMsg(add);

            mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Builds the form values for HttpUtils.chatTemplate. p1 is the language and p2 is the question
     * text, which is the continue text for a continue send.
     */
    private Map<String, String> buildParam(String content, boolean isContinue) {
        Map<String, String> params = new HashMap<>();

        // 语言 LanguageID
        params.put("p1", mLanguage);
        params.put("p2", content);
        // 传 4 的代表选择 GPT4.0 模型
        int chatModel = (AIToolsUtil.isGpt35() || (!AIToolsUtil.isGpt40() && mSelectGptLevel != 2)) ? 3 : 4;
        params.put("chatModel", String.valueOf(chatModel));

        AIToolsModel selectTool = AIToolsUtil.getSelectTool();
        if (selectTool != null) {
            // With the switch on, the tool's own id is the template, and p3 to p5 follow its
            // prompt_lang the same way the rows in initAiTool do.
            if (mSwitchAITool) {
                params.put("templateId", selectTool.id);
                String promptLang = selectTool.prompt_lang;
                L.d("XXX", "buildParam promptLang: " + promptLang);
                if (StringUtil.isNotEmpty(promptLang)) {
                    if (selectTool.prompt_lang.equals("1")) {
                        params.put("p3", mTone);
                    } else if (selectTool.prompt_lang.equals("2")) {
                        params.put("p3", "Default");
                    } else if (selectTool.prompt_lang.equals("3")) {
                        params.put("p3", mTone);
                        params.put("p4", mRole);
                    } else if (selectTool.prompt_lang.equals("4")) {
                        params.put("p3", mTone);
                        params.put("p4", mRecipient);
                    } else if (selectTool.prompt_lang.equals("5")) {
                        params.put("p3", mTone);
                        // Entries are joined with commas: ["A", "B", "C"] gives "A,B,C". The comma
                        // is added only after non-empty text, so ["", "B"] gives "B", and an empty
                        // list sends "".
                        List<String> data = mBTAdapter.getData();
                        String dataStr = "";
                        for (int i = 0; i < data.size(); i++) {
                            if (StringUtil.isNotEmpty(dataStr)) {
                                dataStr += ",";
                            }
                            dataStr += data.get(i);
                        }
                        params.put("p5", dataStr);
                    }
                }

                // Tool types 1 and 2 send tempType 2 with the custom prompt, or "Default" when it
                // is empty. Any other type sends tempType 1 and no userPrompt.
                if (selectTool.mType == 1 || selectTool.mType == 2) {
                    params.put("tempType", "2");
                    if (StringUtil.isEmpty(selectTool.mCustomPrompt)) {
                        params.put("userPrompt", "Default");
                    } else {
                        params.put("userPrompt", selectTool.mCustomPrompt);
                    }
                } else {
                    params.put("tempType", "1");
                }
            } else {
                // With the switch off, or with no tool, a fixed template id and p3 "Default" are
                // sent, and no tempType is sent.
                params.put("templateId", "642bd8dee71e9a2cb5169fc8");
                params.put("p3", "Default");
            }
        } else {
            params.put("templateId", "642bd8dee71e9a2cb5169fc8");
            params.put("p3", "Default");
        }

        // chatType 1 marks a continue request and 2 a normal question.
        if (isContinue) {
            params.put("chatType", "1");
        } else {
            params.put("chatType", "2");
        }

        List<ChatLite> chats = HistoryUtil.getChats();
        // Context ids are sent only when history holds at least two chats. For example, with [Q0
        // type 0, A0 type 1, Q1 just saved], messageId is A0's id, and the backward scan from
        // index 0 finds Q0, so preMsgId is Q0's id. With no type-0 entry before the last two,
        // preMsgId is "".
        if (chats != null && chats.size() > 1) {
            params.put("messageId", chats.get(chats.size() - 2).mMessageId);

            String preMsgId = "";
            for (int i = chats.size() - 3; i >= 0; i--) {
                ChatLite chatLite = chats.get(i);
                if (chatLite.mType == 0) {
                    preMsgId = chatLite.mMessageId;
                    break;
                }
            }

            params.put("preMsgId", preMsgId);
        }

        return params;
    }

    /**
     * Removed from the handler and set to null in onDestroy.
     */
    private Runnable mObtainHistoryRunnable = this::showHistories;
    /**
     * Posted 20 s after receiving starts. It only ends the adapter's receiving state; the buttons
     * and the buffer wait for onFinish.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mACAdapter != null && mACAdapter.isReceiving()) {
                mACAdapter.endReceive();
            }
        }
    };

    /**
     * Empty history shows the start view and returns before touching the adapter. The first
     * non-empty load creates the adapter and its callbacks once, and later loads pass the new list
     * to updateData.
     */
    private void showHistories() {
        List<ChatLite> chats = HistoryUtil.obtainChats();
        if (chats == null || chats.size() <= 0) {
            // 开始对话吧
            mAIChatEmptyView.setVisibility(View.VISIBLE);
            mRvChats.setVisibility(View.GONE);
            return;
        } else {
            // 发送消息吧
            L.i("XXX", "showHistories chats: " + chats.size());
            mAIChatEmptyView.setVisibility(View.GONE);
            mRvChats.setVisibility(View.VISIBLE);
        }

        if (mACAdapter == null) {
            mACAdapter = new AIChatAdapter(mActivity, chats);
            mRvChats.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvChats.setAdapter(mACAdapter);
            mACAdapter.setCallback(new CopyCallback() {
                @Override
                public void longClickEvent(int position, String copy) {
                    if (ClickUtil.isTooFast()) {
                        return;
                    }

                    // 复制
                    mCopyContent = copy;
                    L.i("XXX", "longClickEvent  -- >>> " + mCopyContent);
                    if (mClipboard == null) {
                        mClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    }

                    ClipData clipData = ClipData.newPlainText("simple text", mCopyContent);
                    mClipboard.setPrimaryClip(clipData);
                    T.showShort(getString(R.string.CopySuccessful));
                }

                @Override
                public void registerContextMenu(TextView tvCPC) {
                    registerForContextMenu(tvCPC);
                }

                @Override
                public void onClickHead() {
                    if (ClickUtil.isTooFast()) {
                        return;
                    }

                    SelectHeadDialog dialog = SelectHeadDialog.newInstance();
                    dialog.show(getChildFragmentManager(), "SelectHead");
                    dialog.setCallback(new SelectHeadCallback() {
                        @Override
                        public void generated() {
                            startActivity(new Intent(mActivity, AIGeneratedActivity.class));
                        }

                        @Override
                        public void gallery() {
                            selectUserHead();
                        }
                    });
                }

                @Override
                public void onClickPlay(int position) {
                    if (ClickUtil.isTooFast()) {
                        return;
                    }

                    mACAdapter.playAudio(position);
                }

                @Override
                public void onClickReportMore(int position, View anchorView) {

                }

                @Override
                public void deleteMsg(int position) {

                }

                @Override
                public void onClickRegenerate(int position) {
                    if (ClickUtil.isTooFast()) {
                        return;
                    }

                    // Regeneration is left to HistoryUtil; this fragment only throttles the tap.
                    HistoryUtil.regenerate(position);
                }
            });
        } else {
            mACAdapter.updateData(chats);
        }

        // Waits 300 ms before scrolling to the bottom, after the list update.
        mHandler.postDelayed(() -> {
            mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        }, 300);
    }

    /**
     * Needs both permissions. The first picked photo's path is stored under USER_HEAD, and
     * UpdateHeadEvent makes handlerUpdateHeadEvent redraw the list with it. A cancelled pick or an
     * empty result changes nothing.
     */
    private void selectUserHead() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        if (photos == null || photos.size() <= 0) {
                                            return;
                                        }

                                        String filePath = photos.get(0).path;
                                        SPUtils.put(mActivity, "USER_HEAD", filePath);

                                        UpdateHeadEvent.post();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        T.showShort(getString(R.string.NecessaryPermissions));
                    }
                });
    }

    /**
     * The dialog offers two paths, selectPic and takePic, and both first request camera and
     * storage permissions.
     */
    private void showScanDialog() {
        ScanSelectDialog scanSelectDialog = ScanSelectDialog.newInstance();
        scanSelectDialog.show(getChildFragmentManager(), "ScanSelect");
        scanSelectDialog.setCallback(new ScanSelectCallback() {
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

    private void selectPic() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        gallery();
                    } else {
                        T.showShort(getString(R.string.NecessaryPermissions));
                    }
                });
    }

    private void takePic() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startActivity(new Intent(mActivity, TakePhotoActivity.class));
                    } else {
                        T.showShort(getString(R.string.NecessaryPermissions));
                    }
                });
    }

    /**
     * Only the first selected photo is used; its path goes to CropActivity as CROP_PATH.
     */
    private void gallery() {
        EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        if (photos == null || photos.size() <= 0) {
                            return;
                        }

                        String filePath = photos.get(0).path;
                        Intent intent = new Intent(mActivity, CropActivity.class);
                        intent.putExtra("CROP_PATH", filePath);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // 弹出打分 dialog
    private void showRateDialog() {
        // RateGuiUtil decides whether to show at all. The dialog appears 1300 ms after the answer
        // completes, and the review popup is reported first.
        if (!RateGuiUtil.showRate()) {
            return;
        }

        if (RateGuiUtil.getChatWithAi() == 1 && mSelectGptLevel == 2) {
            // GPT4 下不弹打分
            return;
        }

        mHandler.postDelayed(() -> {
            ReportUtil.reviewPopup();
            RateGuideDialog.newInstance().show(getChildFragmentManager(), "RateGuideDialog");
        }, 1300);
    }

    @Override
    public void onResume() {
        // Handles the return from a subscription page opened by EjectSubsEvent. The flag is
        // cleared first so the rate dialog is shown once.
        if (mToSubs) {
            // 弹 dialog
            mToSubs = false;
            showRateDialog();
        }

        super.onResume();
    }

    private void showIdentifying() {
        // Subscribers see the unlimited icon. Users who have usage but no subscription see both
        // counters, each capped at "10+": counts 3 and 12 show "3 or 10+". Everyone else sees the
        // upgrade and pro badges.
        if (SubscribeUtil.isSubsOrUsage()) {
            mImageGpt40Pro.setVisibility(View.GONE);
            mImageUpgrade.setVisibility(View.GONE);
            mVipQuotaLayout.setVisibility(View.VISIBLE);
            if (SubscribeUtil.isSubscribe()) {
                mImageInfinite.setVisibility(View.VISIBLE);
                mTvVipNum.setVisibility(View.GONE);
            } else {
                mImageInfinite.setVisibility(View.GONE);
                mTvVipNum.setVisibility(View.VISIBLE);

                int haveConsume3Count = AIToolsUtil.getHaveConsume3Count();
                int haveConsume4Count = AIToolsUtil.getHaveConsume4Count();
                String string3 = (haveConsume3Count > 10 ? "10+" : String.valueOf(haveConsume3Count));
                String string4 = (haveConsume4Count > 10 ? "10+" : String.valueOf(haveConsume4Count));
                String text = haveConsume4Count > 10 ? string3 + " or " + string4 : string3 + " or " + string4;
                mTvVipNum.setText(text);
            }
        } else {
            mImageGpt40Pro.setVisibility(View.VISIBLE);
            mImageUpgrade.setVisibility(View.VISIBLE);
            mVipQuotaLayout.setVisibility(View.GONE);
        }
    }

    private void showNoviceGuideQuestion() {
        // The guide flag defaults to false. Once the user has a subscription or usage, the flag is
        // cleared for good.
        boolean noviceGuide = (boolean) SPUtils.get(GlobalApp.mContext, "NOVICE_GUIDE_QUESTION", false);
        if (noviceGuide && SubscribeUtil.isSubsOrUsage()) {
            SPUtils.put(GlobalApp.mContext, "NOVICE_GUIDE_QUESTION", false);
            noviceGuide = false;
        }

        if (!noviceGuide) {
            mNovice1Layout.setVisibility(View.GONE);
            mNovice2Layout.setVisibility(View.GONE);
            mNovice3Layout.setVisibility(View.GONE);
            return;
        }

        // Each of three fixed tool ids shows one guide, which matches the prompt of the same
        // number in clickNoviceLayout. Any other tool hides all three.
        AIToolsModel selectTool = AIToolsUtil.getSelectTool();
        if (selectTool != null && selectTool.id.equals("643e5a66e71e9a2cb5169fce")) {
            mNovice1Layout.setVisibility(View.VISIBLE);
            mNovice2Layout.setVisibility(View.GONE);
            mNovice3Layout.setVisibility(View.GONE);
        } else if (selectTool != null && selectTool.id.equals("642a7b87e71e9a2cb5169fc5")) {
            mNovice1Layout.setVisibility(View.GONE);
            mNovice2Layout.setVisibility(View.VISIBLE);
            mNovice3Layout.setVisibility(View.GONE);
        } else if (selectTool != null && selectTool.id.equals("643e5df7e71e9a2cb5169fd0")) {
            mNovice1Layout.setVisibility(View.GONE);
            mNovice2Layout.setVisibility(View.GONE);
            mNovice3Layout.setVisibility(View.VISIBLE);
        } else {
            mNovice1Layout.setVisibility(View.GONE);
            mNovice2Layout.setVisibility(View.GONE);
            mNovice3Layout.setVisibility(View.GONE);
        }
    }

    private void showQuestionGuide() {
        // With no chat picture, the background is hidden and messages sit at the top. With a
        // picture, it is loaded and messages sit at the bottom.
        String chatPic = ChatPicBgUtil.getChatPic();
        if (StringUtil.isEmpty(chatPic)) {
            mImageChatBg.setVisibility(View.GONE);
            mChatRootLayout.setGravity(Gravity.TOP);
        } else {
            mChatRootLayout.setGravity(Gravity.BOTTOM);
            mImageChatBg.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(chatPic).into(mImageChatBg);
        }

        AIToolsModel selectTool = AIToolsUtil.getSelectTool();
        // The question guide is shown only for prompt_lang "9".
        if (selectTool == null || selectTool.prompt_lang == null || !selectTool.prompt_lang.equals("9")) {
            mRvQuestionGuide.setVisibility(View.GONE);
            return;
        }

        mRvQuestionGuide.setVisibility(View.VISIBLE);
        // The adapter is built once. Later calls only change visibility, and the click listener
        // reads from the list captured when it was built.
        if (mQGAdapter == null) {
            List<String> questions = AIToolsUtil.obtainQuestionGuide();
            mQGAdapter = new QuestionGuideAdapter(questions);
            mRvQuestionGuide.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            mRvQuestionGuide.setAdapter(mQGAdapter);
            mQGAdapter.setOnItemClickListener((adapter, view, position) -> {
                L.i("XXX", "showQuestionGuide item click  -- >> " + position);
                String data = questions.get(position);
                mEditInput.setText("");
                mEditInput.setText(data);
                mEditInput.setSelection(mEditInput.length());

                // 键盘未弹起时才主动弹出
                if (!mEject) {
                    KeyboardUtil.showKeyboard(mActivity, mEditInput);
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerKeyboardStatusEvent(KeyboardStatusEvent event) {
        // Ignored while the fragment is hidden, so mEject is not updated then.
        if (isHidden()) {
            return;
        }

        mEject = event.mEject;
        if (mEject) {
            // 弹起
            mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            mEditInput.setFocusable(true);
            mEditInput.setFocusableInTouchMode(true);
            mEditInput.requestFocus();

            // The scroll and focus above run even when fading is off; only the 60dp fade change is
            // skipped.
            if (mTopTransparencyDistance <= 0) {
                return;
            }
            mTopTransparencyDistance = ScreenUtil.dip2px(mActivity, 60);
            mScrollView.setFadingEdgeLength(mTopTransparencyDistance);
        } else {
            // Once the keyboard closes, the view scrolls 20 ms later to the last recorded offset
            // plus 54dp, and mNestedScrollY keeps the added amount.
            mHandler.postDelayed(() -> {
                mNestedScrollY += ScreenUtil.dip2px(mActivity, 54);
                mScrollView.scrollTo(0, mNestedScrollY);
            }, 20);

            if (mTopTransparencyDistance <= 0) {
                return;
            }
            mTopTransparencyDistance = ScreenUtil.dip2px(mActivity, 160);
            mScrollView.setFadingEdgeLength(mTopTransparencyDistance);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSubsSuccessEvent(SubsSuccessEvent event) {
        showIdentifying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPurchaseGoodsEvent(PurchaseGoodsEvent event) {
        showIdentifying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUnsubscribedEvent(UnsubscribedEvent event) {
        showIdentifying();
    }

    /**
     * Refreshes the guide, reports the page and sets mToSubs before opening it. A gotoType of -1
     * opens the discount page; any other value opens the regular page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEjectSubsEvent(EjectSubsEvent event) {
        showNoviceGuideQuestion();

        if (mSelectGptLevel == 2) {
            ReportUtil.reportSubscribePage(3);
        } else {
            ReportUtil.reportSubscribePage(2);
        }

        mToSubs = true;
        Intent intent;
        if (event.gotoType == -1) {
            intent = new Intent(mActivity, DiscountSubsActivity.class);
            ReportUtil.reportDiscountSubs(1);
        } else {
            intent = new Intent(mActivity, SubsActivity.class);
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerChangeToolEvent(ChangeToolEvent event) {
        // A real change reloads the tool. If the switch was off, it is turned on through
        // mAutoOpenSwitch so no notice message is added.
        if (event.changed) {
            L.i("XXX", "AIChatFragment handlerChangeToolEvent changed");
            initAiTool();
            if (!mSwitchAITool) {
                mAutoOpenSwitch = true;
                mSwitchAIToolBtn.setChecked(true);
            }

            // 展开
            AIToolsModel selectTool = AIToolsUtil.getSelectTool();
            // A collapsed preset layout is opened again unless the new tool uses 8 or 9. That
            // return also skips receiveGirlMsg.
            if (mGonePrompt) {
                if (selectTool != null && ("8".equals(selectTool.prompt_lang) || "9".equals(selectTool.prompt_lang))) {
                    return;
                }

                mGonePrompt = false;
                mBomPromptLayout.setVisibility(View.VISIBLE);
                mImagePromptGone.setImageResource(R.mipmap.icon_prompt_gone);

            }

            receiveGirlMsg();
        } else {
            try {
                AIToolsModel selectTool = AIToolsUtil.getSelectTool();
                // 展示妹子不 update adapter
                if (selectTool != null && selectTool.pics != null && selectTool.pics.size() > 0) {
                    return;
                }

                // 没有更新
                if (mACAdapter != null) {
                    if (mACAdapter.isReceiving()) {
                        return;
                    }

                    List<ChatLite> list = HistoryUtil.updateChats();
                    if (list == null) {
                        return;
                    }
                    mACAdapter.updateData(list);

                    String title = AIToolsUtil.getSelectTool().getTitle();
                    mTvToolName.setText(title);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRefreshToolEvent(RefreshToolEvent event) {
        // 刷新工具效果
        initAiTool();
        if (!mSwitchAITool) {
            mAutoOpenSwitch = true;
            mSwitchAIToolBtn.setChecked(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUpdateHeadEvent(UpdateHeadEvent event) {
        if (mACAdapter != null) {
            mACAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerDeleteChatEvent(DeleteChatEvent event) {
        List<ChatLite> chats = HistoryUtil.getChats();
        if (chats == null || chats.size() <= 0) {
            // 开始对话吧
            mAIChatEmptyView.setVisibility(View.VISIBLE);
            mRvChats.setVisibility(View.GONE);
        } else if (mACAdapter != null) {
            mACAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerScanResultEvent(ScanResultEvent event) {
        // Replacing the text runs the watcher, which enables send and shows the clear icon.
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
    public void handlerResettingAudioEvent(ResettingAudioEvent event) {
        if (mACAdapter != null) {
            mACAdapter.resettingAudio();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUpdateGirlPicEvent(UpdateGirlPicEvent event) {
        String picUrl = event.mPicUrl;
        if (StringUtil.isNotEmpty(picUrl)) {
            Glide.with(mActivity).load(picUrl).into(mImageChatBg);
        }
    }

    private void receiveGirlMsg() {
    }

    /**
     * Does nothing unless mEject is set, and clears the flag before hiding. It hides only when the
     * input method is active and a focused view has a window token.
     */
    private void hideKeyboard() {
        if (!mEject) {
            return;
        }

        mEject = false;

        InputMethodManager inputMethodManager = ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (inputMethodManager.isActive() && mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Marks the keyboard as up and scrolls to the latest message. It is public so the host can
     * call it.
     */
    public void scrollToBom() {
        mEject = true;
        mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The single item uses id 0, which onContextItemSelected checks for.
        menu.add(0, 0, 0, "Copy content");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Copies mCopyContent, the text from the most recent long-press.
        if (item.getItemId() == 0) {
            // 复制
            if (mClipboard == null) {
                mClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            }

            ClipData clipData = ClipData.newPlainText("simple text", mCopyContent);
            mClipboard.setPrimaryClip(clipData);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Public streaming check, also used by onClick and the continue control to refuse actions
     * mid-answer.
     */
    public boolean isReceiving() {
        return mACAdapter != null && mACAdapter.isReceiving();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The input is disabled while the fragment is hidden, and audio stops on both hide and
        // show.
        mEditInput.setEnabled(!hidden);
        if (mACAdapter != null) {
            mACAdapter.setStopPlay();
        }
    }

    @Override
    public void onStop() {
        // Stops audio when the fragment is no longer visible.
        super.onStop();

        if (mACAdapter != null) {
            mACAdapter.setStopPlay();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, removes both runnables from the handler, then sets it to
        // null.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mHandler != null) {
            if (mObtainHistoryRunnable != null) {
                mHandler.removeCallbacks(mObtainHistoryRunnable);
                mObtainHistoryRunnable = null;
            }
            if (mTimeoutRunnable != null) {
                mHandler.removeCallbacks(mTimeoutRunnable);
                mTimeoutRunnable = null;
            }

            mHandler = null;
        }

        super.onDestroy();
    }

}
