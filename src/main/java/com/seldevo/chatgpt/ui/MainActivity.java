/*
 * Hosts the main screen: a bottom bar of four tabs, each backed by a lazily created fragment
 * stored in mFragments by index (0 tools, 1 canvas, 2 chat history, 3 settings). init wires the
 * tab clicks, picks the first tab from the saved SHOW_GUIDE flag and the tool list, and may open a
 * subscription screen. The select methods recolour the bar, update mCurrentFragmentIndex and call
 * replaceFragment, which hides the visible fragments and shows or creates the chosen one. A layout
 * listener on the root view watches the keyboard, shrinking or restoring the tab bar and posting a
 * KeyboardStatusEvent. The onResume and onPause overrides share mToSubs so the beginner guide runs
 * only once no subscription screen is being opened.
 */
package com.seldevo.chatgpt.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.base.BaseFragment;
import com.seldevo.chatgpt.event.KeyboardStatusEvent;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.statusbar.StatusBarUtil;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.ChatPicBgUtil;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.UserChatPicUtil;

import java.util.List;

/**
 * 首页
 */
@ViewInJect(bindLayoutId = R.layout.activity_main)
public class MainActivity extends BaseActivity implements View.OnLayoutChangeListener {
    /**
     * True while the keyboard is judged open; it lets onLayoutChange act only once per open or
     * close.
     */
    private boolean mEjectKeyboard;
    /**
     * Index of the tab now shown; it starts at 2 (chat history), so the select method for that tab
     * does nothing until another tab has been chosen.
     */
    private int mCurrentFragmentIndex = 2;

    private CardView mBomTabLayout;
    private ImageView mImageTabChat;
    private TextView mTvTabAIChat;
    private ImageView mImageTabCanvas;
    private TextView mTvTabCanvas;
    private ImageView mImageTabSettings;
    private TextView mTvTabSettings;
    private ImageView mImageTabTools;
    private TextView mTvTabAITools;

    /**
     * Fragment cache indexed by tab; a slot stays null until its tab is first opened.
     */
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * Read from SHOW_GUIDE in init; onResume clears it when it runs the guide, so the guide runs
     * at most once per activity instance.
     */
    private boolean mShowGuide;
    /**
     * Set when a subscription screen is launched from init; it blocks the guide in the onResume
     * that follows, and onPause clears it.
     */
    private boolean mToSubs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //关闭深色状态栏主题
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        //设置状态栏颜色为黑色
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);
    }

    @Override
    protected void init() {
        //键盘变化监听
        findViewById(R.id.mRootView).addOnLayoutChangeListener(this);
        //底部tab
        initView();
        initMainTabSelect();
        //是否全局显示新手引导
        mShowGuide = (boolean) SPUtils.get(this, "SHOW_GUIDE", true);
        //加载默认选项卡
        if (mShowGuide) {
            List<AIToolsModel> list = AIToolsUtil.obtainTools();
            if (list != null && list.size() > 1) {
                //先加载默认AI聊天Tab
                replaceFragment(mCurrentFragmentIndex);
            } else { //新手引导模式
                selectTabAITools(1);
            }
        } else {
            replaceFragment(mCurrentFragmentIndex);
        }
        // Which screen opens depends on two saved counters: on day 1 with a count of 2 the
        // discount page opens; any other day-1 count opens SubsActivity with GOTO_TYPE 100 and
        // sets FIRST_EJECT_SUBS; other days open plain SubsActivity.
        if (SubscribeUtil.start2Subs()) {
            mToSubs = true;
            int useAppDay = (int) SPUtils.get(GlobalApp.mContext, "USE_APP_DAY", 0);
            int todayUseCount = (int) SPUtils.get(GlobalApp.mContext, "TODAY_USE_COUNT", 0);
            if (useAppDay == 1 && todayUseCount == 2) { //折扣
                startActivity(DiscountSubsActivity.class);
                ReportUtil.reportDiscountSubs(2);
            } else if (useAppDay == 1) { //首日弹出订阅
                Bundle bundle = new Bundle();
                bundle.putInt("GOTO_TYPE", 100);
                startActivity(SubsActivity.class, bundle);
                SPUtils.put(mContext, "FIRST_EJECT_SUBS", true);
            } else {
                startActivity(SubsActivity.class);
            }
        }

    }

    /**
     * Fragment管理
     *
     * @param index index
     */
    public void replaceFragment(int index) {
        // Only fragments other than the target are hidden, so the target is never hidden and shown
        // again in separate transactions.
        for (Fragment fr : mFragments) { //隐藏其他fragment
            if (fr != null && fr != mFragments[index]) {
                hideFragment(fr);
            }
        }
        //显示指定fragment
        Fragment fragment = mFragments[index];
        // A cached fragment is shown again, keeping its state; an empty slot is filled by
        // newCurrentFragment, which also adds it.
        if (fragment != null) { //打开
            addAndShowFragment(fragment);
        } else {
            newCurrentFragment(index);
        }
    }


    private void initView() {
        mBomTabLayout = findViewById(R.id.mBomTabLayout);
        mImageTabChat = findViewById(R.id.mImageTabChat);
        mTvTabAIChat = findViewById(R.id.mTvTabAIChat);
        mImageTabCanvas = findViewById(R.id.mImageTabCanvas);
        mTvTabCanvas = findViewById(R.id.mTvTabCanvas);
        mImageTabSettings = findViewById(R.id.mImageTabSettings);
        mTvTabSettings = findViewById(R.id.mTvTabSettings);
        mImageTabTools = findViewById(R.id.mImageTabTools);
        mTvTabAITools = findViewById(R.id.mTvTabAITools);
    }

    /**
     * 底部Tab点击
     */
    public void initMainTabSelect() {
        //AI 工具
        findViewById(R.id.mRbTabAITools).setOnClickListener(v -> {
            selectTabAITools(1);
        });
        //AI 绘图
        findViewById(R.id.mRbTabCanvas).setOnClickListener(v -> {
            selectTabCanvas();
        });
        //AI 聊天
        findViewById(R.id.mRbTabAIChat).setOnClickListener(v -> {
            selectTabAIChat();
        });
        //Settings
        findViewById(R.id.mRbTabSetting).setOnClickListener(v -> {
            selectTabSettings();
        });
    }

    /**
     * tab选中 AI工具
     */
    public void selectTabAITools(int page) {
        // Re-tapping the active tab returns early, so its fragment is not reloaded and its report
        // is not sent again.
        if (mCurrentFragmentIndex == 0) return;
        //切换Fragment
        mCurrentFragmentIndex = 0;
        mImageTabChat.setImageResource(R.mipmap.icon_tab_aichat_unselect);
        mTvTabAIChat.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabTools.setImageResource(R.mipmap.icon_tab_aitool_normal);
        mTvTabAITools.setTextColor(getResources().getColor(R.color.white));
        mImageTabCanvas.setImageResource(R.mipmap.icon_tab_canvas_unselect);
        mTvTabCanvas.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabSettings.setImageResource(R.mipmap.icon_tab_settings_unselect);
        mTvTabSettings.setTextColor(getResources().getColor(R.color.color_999999));
        replaceFragment(mCurrentFragmentIndex);
        //埋点
        if (page > 0) {
            ReportUtil.reportAIToolsPage(page);
        }
    }

    private void selectTabCanvas() {
        if (mCurrentFragmentIndex == 1) return;
        //切换Fragment
        mCurrentFragmentIndex = 1;
        mImageTabChat.setImageResource(R.mipmap.icon_tab_aichat_unselect);
        mTvTabAIChat.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabTools.setImageResource(R.mipmap.icon_tab_aitool_unselect);
        mTvTabAITools.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabCanvas.setImageResource(R.mipmap.icon_tab_canvas_normal);
        mTvTabCanvas.setTextColor(getResources().getColor(R.color.white));
        mImageTabSettings.setImageResource(R.mipmap.icon_tab_settings_unselect);
        mTvTabSettings.setTextColor(getResources().getColor(R.color.color_999999));
        replaceFragment(mCurrentFragmentIndex);
        //埋点
        ReportUtil.reportCanvasAIPage();
    }

    private void selectTabAIChat() {
        if (mCurrentFragmentIndex == 2) return;
        //切换Fragment
        mCurrentFragmentIndex = 2;
        mImageTabChat.setImageResource(R.mipmap.icon_tab_aichat_normal);
        mTvTabAIChat.setTextColor(getResources().getColor(R.color.white));
        mImageTabTools.setImageResource(R.mipmap.icon_tab_aitool_unselect);
        mTvTabAITools.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabCanvas.setImageResource(R.mipmap.icon_tab_canvas_unselect);
        mTvTabCanvas.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabSettings.setImageResource(R.mipmap.icon_tab_settings_unselect);
        mTvTabSettings.setTextColor(getResources().getColor(R.color.color_999999));
        replaceFragment(mCurrentFragmentIndex);
    }

    private void selectTabSettings() {
        if (mCurrentFragmentIndex == 3) return;
        //切换Fragment
        mCurrentFragmentIndex = 3;
        mImageTabChat.setImageResource(R.mipmap.icon_tab_aichat_unselect);
        mTvTabAIChat.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabTools.setImageResource(R.mipmap.icon_tab_aitool_unselect);
        mTvTabAITools.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabCanvas.setImageResource(R.mipmap.icon_tab_canvas_unselect);
        mTvTabCanvas.setTextColor(getResources().getColor(R.color.color_999999));
        mImageTabSettings.setImageResource(R.mipmap.icon_tab_settings_normal);
        mTvTabSettings.setTextColor(getResources().getColor(R.color.white));
        replaceFragment(mCurrentFragmentIndex);
    }

    private void newCurrentFragment(int tabPosition) {
        BaseFragment baseFragment;
        switch (tabPosition) {
            case 1:
                baseFragment = CanvasAIFragment.newInstance(0);
                break;
            case 2:
                baseFragment = HistoryFragment.newInstance(); //AI聊天
                break;
            case 3:
                baseFragment = SettingsFragment.newInstance();
                break;
            // Index 0 lands here and gets the tools fragment.
            default:
                baseFragment = AIToolsFragment.newInstance(); //AI工具
                break;
        }
        // Cached before the add so later calls to replaceFragment reuse this instance instead of
        // creating another.
        mFragments[tabPosition] = baseFragment;
        addAndShowFragment(baseFragment);
    }

    private void addAndShowFragment(Fragment fragment) {
        // Adding the same fragment twice would throw, so a fragment that is already added is only
        // shown.
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.mFlContent, fragment).commitAllowingStateLoss();
        }
    }

    //隐藏fragment
    private void hideFragment(Fragment fragment) {
        // Hidden or not-yet-added fragments are skipped, so no empty transaction is committed.
        if (!fragment.isVisible()) return;
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * 键盘变化监听
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The window's visible frame shrinks when the soft keyboard is open, so comparing the root
        // view's bottom with it tells whether the keyboard covers the layout; for example, a
        // bottom of 2000 against a visible bottom of 1200 gives 800 > 0, which means the keyboard
        // is open.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //布局底部未超出可见区域底部，视为键盘已收起
        if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
            //键盘收回
            if (!mEjectKeyboard) return;
            mEjectKeyboard = false;
            LinearLayoutCompat.LayoutParams tabLayoutParams = (LinearLayoutCompat.LayoutParams) mBomTabLayout.getLayoutParams();
            // Restores the bar to 54dp, the height used while the keyboard is closed.
            tabLayoutParams.height = ScreenUtil.dip2px(mContext, 54.0f);
            mBomTabLayout.setLayoutParams(tabLayoutParams);
            //发送键盘收回的事件
            KeyboardStatusEvent.post(false);
        } else {
            if (mEjectKeyboard) return;
            mEjectKeyboard = true;
            LinearLayoutCompat.LayoutParams tabLayoutParams = (LinearLayoutCompat.LayoutParams) mBomTabLayout.getLayoutParams();
            // Setting the height to 1 pixel hides the bar above the keyboard while leaving it in
            // the layout.
            tabLayoutParams.height = 1;
            mBomTabLayout.setLayoutParams(tabLayoutParams);
            //发送键盘弹出的事件
            KeyboardStatusEvent.post(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a subscription screen is being opened the guide waits; after that screen covers
        // this one, onPause clears the flag, so the guide runs on the next resume.
        if (mToSubs) return;
        //提示新手引导
        if (mShowGuide) {
            mShowGuide = false;
            //新手引导
            noviceGuide();
        }
    }

    @Override
    protected void onPause() {
        mToSubs = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing, so this activity and its
        // cached fragments stay alive.
        moveTaskToBack(true);
    }

    //新手引导
    private void noviceGuide() {
        List<AIToolsModel> list = AIToolsUtil.obtainTools();
        // With more than one tool, the chat screen opens and the edit tool's description is stored
        // as a history entry with type 1.
        if (list != null && list.size() > 1) {
            //启动聊天页面
            startActivity(AIChatActivity.class);
            //模拟发送
            AIToolsModel model = AIToolsUtil.getEditTool();
            if (model != null && StringUtil.isNotEmpty(model.getDes())) {
                HistoryUtil.saveHistory(model.getDes(), 1);
            }
        }
        // Stored even when no chat was opened, so the guide does not appear on a later launch.
        SPUtils.put(this, "SHOW_GUIDE", false);
    }

    @Override
    protected void onDestroy() {
        //清空缓存
        HistoryUtil.recycle();
        // Each utility's cache is cleared before super.onDestroy while this screen closes.
        AIToolsUtil.recycle();
        CanvasAIUtil.recycle();
        ChatPicBgUtil.recycle();
        UserChatPicUtil.recycle();
        super.onDestroy();
    }
}
