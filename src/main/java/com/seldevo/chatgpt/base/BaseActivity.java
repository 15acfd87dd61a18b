/*
 * Base activity that drives setup in a fixed order in onCreate. It applies the subclass theme,
 * optionally checks AppStatusManager, inflates the layout named by @ViewInJect and styles the
 * status bar, then calls init and finally handlerIntent. When the app status is -1 it relaunches
 * SplashActivity in a fresh task and kills the process instead of building the screen. It also
 * offers Intent shortcuts and a single shared loading dialog.
 */
package com.seldevo.chatgpt.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.statusbar.StatusBarUtil;
import com.seldevo.chatgpt.utils.AppStatusManager;
import com.seldevo.chatgpt.utils.L;
import com.loading.dialog.IOSLoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private IOSLoadingDialog mLoading = null;
    /**
     * Subclasses may change these flags in field initializers or in setAppTheme, which runs before
     * any of them is read.
     */
    protected boolean mFitSystemWindows = true;
    protected boolean mDarkTheme = false;
    protected boolean mNeedValidate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The theme hook runs before setContentView so the layout inflates with the subclass
        // theme.
        setAppTheme();
        if (mNeedValidate) {
            if (!validateAppStatus()) {
                // On failure the method returns without a content view or init, because protectApp
                // is already restarting the app.
                return;
            }
        }
        ViewInJect annotation = this.getClass().getAnnotation(ViewInJect.class);
        if (annotation == null) {
            throw new RuntimeException("ViewInJect is null");
        }
        int layoutId = annotation.bindLayoutId();
        // The annotation default of -1, or 0, is rejected here.
        if (layoutId <= 0) {
            throw new RuntimeException("layoutId < 0");
        }
        setContentView(layoutId);
        StatusBarUtil.setRootViewFitsSystemWindows(this, mFitSystemWindows);
        StatusBarUtil.setTranslucentStatus(this);
        // If the dark status-bar text cannot be applied, a fixed bar colour is used instead so the
        // text stays readable.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, mDarkTheme)) {
            StatusBarUtil.setStatusBarColor(this, 1426063360);
        }
        // init runs after the content view exists, so subclasses can look up views; intent
        // handling follows init so it can use them.
        init();
        handlerIntent();
    }

    private boolean validateAppStatus() {
        // A status of -1 sends the app back through SplashActivity.
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            protectApp();
            return false;
        }
        return true;
    }

    private void protectApp() {
        try {
            Class clazz = null;
            try {
                clazz = Class.forName("com.seldevo.chatgpt.ui.SplashActivity");
            } catch (ClassNotFoundException e) {
                L.w("XXX", "protectApp " + " ClassNotFoundException");
            }
            Intent intent = new Intent(mContext, clazz);
            // NEW_TASK with CLEAR_TASK discards the current activity stack, so the splash screen
            // starts alone before the process is killed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            L.w("XXX", "protectApp " + " Exception: " + e.getMessage());
        }
    }

    protected void setAppTheme() {
    }

    /**
     * Forwards to the overridable handlerIntent(Intent) only when the activity has an intent.
     */
    private void handlerIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        handlerIntent(intent);
    }

    protected abstract void init();

    protected void startActivity(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    protected void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        // A null bundle is skipped, so the Intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivityForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(mContext, clazz), requestCode);
    }

    protected void startActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void handlerIntent(Intent intent) {
    }

    /**
     * Both loading methods run on the UI thread and use mLoading as the one dialog. A second show
     * while it is visible does nothing, and hide clears the field so the next show creates a new
     * dialog.
     */
    protected void showLoading() {
        runOnUiThread(() -> {
            if (mLoading == null) {
                mLoading = new IOSLoadingDialog();
                mLoading.setHintMsg("Loading...");
                mLoading.show(getFragmentManager(), "Loading");
            }
        });
    }

    protected void hideLoading() {
        runOnUiThread(() -> {
            if (mLoading != null) {
                mLoading.dismiss();
                mLoading = null;
            }
        });
    }
}
