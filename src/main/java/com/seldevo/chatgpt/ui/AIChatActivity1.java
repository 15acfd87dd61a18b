/*
 * Hosts one chat fragment under a tinted status bar and watches the root view's layout to tell
 * when the soft keyboard opens. Each time the keyboard goes from closed to open, it asks the
 * fragment to scroll to its bottom. init adds the fragment under the tag "Draft" only when the
 * fragment manager holds none, so a recreated activity keeps the restored instance. The layout
 * listener is attached one second after init and removed in onDestroy.
 */
package com.seldevo.chatgpt.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.statusbar.StatusBarUtil;

@ViewInJect(bindLayoutId = R.layout.activity_ai_chat_1)
public class AIChatActivity1 extends BaseActivity implements View.OnLayoutChangeListener{

    private AIChatFragment mAIChatFragment;

    private View mRootView;
    /**
     * Last keyboard state seen, so scrollToBom runs only on the closed-to-open change and not on
     * every layout pass.
     */
    private boolean mEjectKeyboard;//键盘是否弹出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, mDarkTheme);
        StatusBarUtil.setStatusBarColor(this, 0xffC9D7F3);
    }

    @Override
    protected void init() {
        findViewById(R.id.mImageBack).setOnClickListener(v -> finish());

        mRootView = findViewById(R.id.mRootView);
        // Layout changes during the first second are not observed, because the listener is only
        // attached after this delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> mRootView.addOnLayoutChangeListener(this), 1000);

        FragmentManager fragmentManager = getSupportFragmentManager();
        mAIChatFragment = (AIChatFragment) fragmentManager.findFragmentByTag("Draft");
        if (mAIChatFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            mAIChatFragment = AIChatFragment.newInstance();
            fragmentTransaction.add(R.id.mFlContent, mAIChatFragment, "Draft");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // i3 is the new bottom and i7 the old bottom in the listener's parameter order. For
        // example, a root bottom of 2000 against a visible bottom of 2000 gives 0, which counts as
        // closed; a visible bottom of 1200 gives 800, which counts as open.
        int rooView = i3;    // 底结束y
        // 新旧底部都有效且底部未超出可见区域时视为键盘收起,否则视为键盘弹出
        if ((i3 != 0 && i7 != 0) && (rooView - rect.bottom <= 0)) {
            if (!mEjectKeyboard) {
                return;
            }
            mEjectKeyboard = false;
        } else if (!mEjectKeyboard) {
            mEjectKeyboard = true;
            if (mAIChatFragment != null) {
                mAIChatFragment.scrollToBom();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mRootView.removeOnLayoutChangeListener(this);
        super.onDestroy();
    }
}
