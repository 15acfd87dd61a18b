/*
 * Shows a network-problem page that reopens the splash screen or just closes, depending on which
 * page opened it, once a connection is available again.
 */
package com.seldevo.chatgpt.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.utils.NetUtil;
import com.seldevo.chatgpt.utils.T;

/**
 * 网络连接问题
 */
@ViewInJect(bindLayoutId = R.layout.activity_network_issue)
public class NetworkIssueActivity extends BaseActivity {
    private ImageView mImageBack;
    private int mPageType;

    /**
     * The page type passed here is read back in handlerIntent; 1 means the splash screen and 2 the
     * beginner guide.
     */
    public static void start(Context context, int page) {
        Intent intent = new Intent(context, NetworkIssueActivity.class);
        intent.putExtra("PAGE_TYPE", page);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        mImageBack = findViewById(R.id.mImageBack);
        //返回
        mImageBack.setOnClickListener(v -> finish());
        //重试
        findViewById(R.id.mBtnBackHome).setOnClickListener(v -> backHome());
    }

    @Override
    protected void handlerIntent(Intent intent) {
        //1.开屏页，2.新手引导页
        mPageType = intent.getIntExtra("PAGE_TYPE", 0);
    }

    private void backHome() {
        // With no connection, a toast is shown and the page stays open so the user can try again.
        if (!NetUtil.isNetworkConnected(mContext)) {
            T.alwaysShow(getString(R.string.NoNetwork));
            return;
        }
        // For the splash screen a new splash activity is started before finishing; for other types
        // finish alone returns to the page below.
        if (mPageType == 1) {//开屏页，需要重启
            startActivity(SplashActivity.class);
        }
        finish();
    }
}
