/*
 * Hosts HistoryFragment below a back button, with a light-blue status bar. The fragment is added
 * under the tag "History" only when no fragment with that tag exists.
 */
package com.seldevo.chatgpt.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.statusbar.StatusBarUtil;

@ViewInJect(bindLayoutId = R.layout.activity_history)
public class HistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, mDarkTheme);
        // ARGB colour: fully opaque, light blue.
        StatusBarUtil.setStatusBarColor(this, 0xffe3edff);
    }

    @Override
    protected void init() {
        findViewById(R.id.mImageBack).setOnClickListener(v -> finish());
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the earlier fragment under this tag, so
        // adding another would stack two lists.
        if (fragmentManager.findFragmentByTag("History") != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        HistoryFragment fragment = HistoryFragment.newInstance();
        transaction.add(R.id.mFlContent, fragment, "History");
        transaction.commit();
    }
}
