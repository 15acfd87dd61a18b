/*
 * Runs app startup behind the splash screen. On an RxJava io thread it loads local data and starts
 * network requests; then, on the main thread, it routes to the new-user guide or the main screen.
 * The NEW_GUIDE preference, which defaults to true, picks the path both in init and again in
 * start2Next. On the guide path the worker sleeps a fixed 3200 ms and completes without waiting
 * for the network callbacks, while guide pictures arrive in mPics through getGuidPics. On the
 * returning path, completion waits for the chained initTemplateTags and initLocalTools callbacks.
 * Back presses are ignored during startup.
 */
package com.seldevo.chatgpt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.NewGuideGirlPicAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.callback.GetGuidPicsCallback;
import com.seldevo.chatgpt.callback.UserOrderInfoCallback;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.GuidPicsModel;
import com.seldevo.chatgpt.observer.SimpleObserver;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.AppStatusManager;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.ChatPicBgUtil;
import com.seldevo.chatgpt.utils.ChatVoiceUtil;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.NetUtil;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.UserChatPicUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ViewInJect(bindLayoutId = R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    /**
     * Bound to the main looper, so the navigation in start2Next runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void setAppTheme() {
        mNeedValidate = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An intent that only brought an existing task to the front finishes this instance instead
        // of rerunning startup: super.onCreate still runs, as the framework requires, and init
        // skips startup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void init() {
        if (isFinishing()) {
            return;
        }
        AppStatusManager.getInstance().setAppStatus(1);
        final long start = System.currentTimeMillis();
        // All of this runs on an io thread, so the blocking sleep and the local loading do not
        // stall the UI.
        Observable.create(emitter -> {
            HistoryUtil.initHistories();

            CanvasAIUtil.initCanvas();
            HttpUtils.getAwsS3Code(null);
            ChatVoiceUtil.obtainData(null);

            ChatPicBgUtil.init();
            UserChatPicUtil.init();

            HttpUtils.getTemplateReply(null);

            // A missing preference counts as a new user.
            Boolean isNewGuide = (Boolean) SPUtils.get(mContext, "NEW_GUIDE", true);
            if (isNewGuide) {
                HttpUtils.getGuidPics(new GetGuidPicsCallback() {
                    @Override
                    public void onSuccess(List<GuidPicsModel.Data> datas) {
                        mPics = datas;
                        loadGirlPics();
                    }

                    @Override
                    public void onFail() {

                    }
                });
                HttpUtils.getUserOrderInfo(new UserOrderInfoCallback() {
                    @Override
                    public void onSuccess(int consume3Count, int consume4Count, int picCount) {
                        // A pic count of zero or less marks the free picture usage as used. The
                        // three counts are stored through AIToolsUtil, where SettingsFragment
                        // reads them for its counters.
                        CanvasAIUtil.setFreeUsageUsed(picCount <= 0);
                        AIToolsUtil.setHaveConsume3Count(consume3Count);
                        AIToolsUtil.setHaveConsume4Count(consume4Count);
                        AIToolsUtil.setHaveConsumePicCount(picCount);
                        AIToolsUtil.initTemplateTags(() -> {
                            AIToolsUtil.initLocalTools(null);
                        });
                    }

                    @Override
                    public void onFail() {
                        // If the order info fails, PURCHASED_USAGE is set to false, and template
                        // and tool setup still runs.
                        SPUtils.put(GlobalApp.mContext, "PURCHASED_USAGE", false);
                        AIToolsUtil.initTemplateTags(() -> {
                            AIToolsUtil.initLocalTools(null);
                        });
                    }
                });
                // Completes after a fixed 3200 ms whatever the requests have done, so onComplete
                // always measures more than 800 ms and navigates with no extra delay.
                Thread.sleep(3200);
                emitter.onComplete();
            } else {
                HttpUtils.getUserOrderInfo(new UserOrderInfoCallback() {
                    @Override
                    public void onSuccess(int consume3Count, int consume4Count, int picCount) {
                        CanvasAIUtil.setFreeUsageUsed(picCount <= 0);
                        AIToolsUtil.setHaveConsume3Count(consume3Count);
                        AIToolsUtil.setHaveConsume4Count(consume4Count);
                        AIToolsUtil.setHaveConsumePicCount(picCount);
                        AIToolsUtil.initTemplateTags(() -> {
                            // Here emitter::onComplete is handed to initLocalTools inside the
                            // initTemplateTags callback, so navigation waits for both steps,
                            // whether the order info succeeded or failed.
                            AIToolsUtil.initLocalTools(emitter::onComplete);
                        });
                    }

                    @Override
                    public void onFail() {
                        SPUtils.put(GlobalApp.mContext, "PURCHASED_USAGE", false);
                        AIToolsUtil.initTemplateTags(() -> {
                            AIToolsUtil.initLocalTools(emitter::onComplete);
                        });
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onComplete() {
                        long end = System.currentTimeMillis();
                        L.i("XXX", "---------- Splash init histories complete --->>> " + (end - start) + " ----------");
                        // A fast start gets a 300 ms pause before navigating: 500 ms elapsed gives
                        // a 300 ms delay, and 900 ms elapsed gives 0.
                        long delay = 300;
                        if ((end - start) > 800) {
                            delay = 0;
                        }
                        start2Next(delay);
                    }
                });
    }

    /**
     * Set by the getGuidPics callback and handed to NewGuideActivity under CONTENT; it is null if
     * that request has not succeeded by the time start2Next runs.
     */
    private List<GuidPicsModel.Data> mPics;

    private void start2Next(long delay) {
        mHandler.postDelayed(() -> {
            // The flag is read again here, so it decides the destination at navigation time.
            Boolean isNewGuide = (Boolean) SPUtils.get(mContext, "NEW_GUIDE", true);
            if (isNewGuide) {
                SPUtils.put(GlobalApp.mContext, "NOVICE_GUIDE_QUESTION", true);
                ReportUtil.reportLoadPage();
                Bundle bundle = new Bundle();
                bundle.putSerializable("CONTENT", (Serializable) mPics);
                startActivity(NewGuideActivity.class, bundle);
                finish();
            } else {
                startToMain();
            }
        }, delay);
    }

    private void startToMain() {
        // Without a network connection the main screen is skipped and NetworkIssueActivity opens
        // instead.
        boolean netConnected = NetUtil.isNetworkConnected(mContext);
        if (!netConnected) {
            NetworkIssueActivity.start(mContext, 1);
            finish();
            return;
        }
        startActivity(MainActivity.class);
        finish();
    }

    private void loadGirlPics() {
        // A null or empty list leaves the picture grid without an adapter.
        if (mPics == null || mPics.size() <= 0) {
            return;
        }
        // Each entry adds two URLs, url then urlSLT, so 3 entries fill 6 cells of the 5-column
        // grid.
        List<String> picList = new ArrayList<>();
        for (int j = 0; j < mPics.size(); j++) {
            GuidPicsModel.Data data = mPics.get(j);
            picList.add(data.url);
            picList.add(data.urlSLT);
        }

        RecyclerView rvGirlPics = findViewById(R.id.mRvGirlPics);
        rvGirlPics.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvGirlPics.setAdapter(new NewGuideGirlPicAdapter(picList));
    }
}
