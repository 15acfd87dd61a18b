/*
 * Shows a secondary settings screen whose rows open the terms, privacy and store
 * subscription-management pages through LoadWebContentActivity, with each row guarded against
 * rapid repeat taps, while the back image closes the screen.
 */
package com.seldevo.chatgpt.ui;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.utils.ClickUtil;

@ViewInJect(bindLayoutId = R.layout.activity_settings_more)
public class SettingsMoreActivity extends BaseActivity {

    @Override
    protected void init() {
        findViewById(R.id.mImageBack).setOnClickListener(view -> {
            finish();
        });

        findViewById(R.id.mTermsOfUseLayout).setOnClickListener(view -> {
            // A tap that ClickUtil judges too soon after the previous one is ignored, so the page
            // is not opened twice.
            if (ClickUtil.isTooFast()) {
                return;
            }
            LoadWebContentActivity.load(mContext, "https://legal.example/terms");
        });

        findViewById(R.id.mPrivacyPolicyLayout).setOnClickListener(view -> {
            if (ClickUtil.isTooFast()) {
                return;
            }
            LoadWebContentActivity.load(mContext, "https://legal.example/privacy-policy");
        });

        findViewById(R.id.mCancelSubscriptionLayout).setOnClickListener(view -> {
            if (ClickUtil.isTooFast()) {
                return;
            }
            // Uses LoadWebContentActivity.to rather than load, which the two legal pages use.
            LoadWebContentActivity.to(mContext, "https://play.google.com/store/account/subscriptions");
        });
    }
}
