/*
 * Shows a discounted annual subscription offer and runs its purchase and restore flows. On init it
 * queries products through BillingUtil, keeps the one whose id equals
 * SubscribeUtil.getDiscountId() in dSku, and shows its price. Subscribing launches the billing
 * flow with dSku, and restoring re-queries purchases. Results come back as CancelSubsEvent and
 * SubsSuccessEvent on the main thread. The mToSubscribe flag is raised before the billing screen
 * opens and cleared by either event, so onResume can show loading while a result is pending.
 */
package com.seldevo.chatgpt.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.googlesubs.BillingUtil;
import com.seldevo.chatgpt.googlesubs.CancelSubsEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.T;
import com.android.billingclient.api.SkuDetails;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.activity_discount_subs)
public class DiscountSubsActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvPrice, mTvDollar;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * True from the moment the billing flow is launched until a cancel or success event arrives.
     * It is volatile, so a write on one thread is seen by reads on another.
     */
    private volatile boolean mToSubscribe;
    /**
     * Set only by the product query callback when a matching id is found; until then it is null,
     * and it is used both to launch the purchase and to report it.
     */
    private SkuDetails dSku;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are assigned before super.onCreate, so they already hold these values while
        // the base onCreate runs.
        mFitSystemWindows = false;
        mDarkTheme = false;
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void init() {
        findViewById(R.id.mTvRestore).setOnClickListener(this);
        findViewById(R.id.mTvCancel).setOnClickListener(this);
        findViewById(R.id.mBtnSubs).setOnClickListener(this);
        findViewById(R.id.mTvPrivacy).setOnClickListener(this);
        findViewById(R.id.mTvTerms).setOnClickListener(this);
        mTvDollar = findViewById(R.id.mTvDollar);
        mTvPrice = findViewById(R.id.mTvPrice);
        obtainSubs();
    }

    /**
     * 获取订阅的产品信息
     */
    private void obtainSubs() {
        BillingUtil.queryAllSku40(list -> {
            if (list != null && list.size() > 0) {
                SkuDetails skuDetail;
                String mTitle;
                // Every product in the list is checked, so if several ids matched, the last one
                // would win. A null or empty list leaves dSku unset and the price text unchanged.
                for (int i = 0; i < list.size(); i++) {
                    skuDetail = list.get(i);
                    if (skuDetail.getSku().equals(SubscribeUtil.getDiscountId())) {
                        dSku = skuDetail;
                        // getPrice already returns a formatted price with its currency symbol, so
                        // the separate dollar view is hidden. The shown title is that price
                        // followed by the AnnualText string.
                        mTvDollar.setVisibility(View.GONE);
                        mTitle = dSku.getPrice() + getString(R.string.AnnualText);
                        mTvPrice.setText(mTitle);
                    }
                }
            }
        });
    }

    /**
     * 订阅支付
     */
    private void subsPull() {
        // Debounces repeated taps.
        if (ClickUtil.isTooFast()) {
            return;
        }
        // An existing subscriber gets a toast instead of a second billing flow.
        if (SubscribeUtil.isSubscribe()) {
            T.showShort(getString(R.string.YouHaveAlreadySubscribed));
            return;
        }
        // Raised before the billing screen opens, so onResume shows loading when the user comes
        // back to this activity.
        mToSubscribe = true;
        BillingUtil.subscribeSku40(this, dSku, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnSubs:
                subsPull();
                break;
            case R.id.mTvCancel:
                finish();
                break;
            case R.id.mTvPrivacy:
                LoadWebContentActivity.load(
                        mContext, "https://docs.example/privacy-policy");
                break;
            case R.id.mTvRestore:
                restore();
                break;
            case R.id.mTvTerms:
                LoadWebContentActivity.load(
                        mContext, "https://docs.example/terms");
                break;
        }
    }

    /**
     * 恢复订阅
     */
    private void restore() {
        if (ClickUtil.isTooFast()) {
            return;
        }
        // Loading stays up until the purchase query calls back, and the callback hides it first in
        // both outcomes.
        showLoading();
        SubscribeUtil.queryPurchases(() -> {
            hideLoading();
            // On success an empty order id is posted, so this activity's own success handler
            // closes it but skips the purchase report.
            if (SubscribeUtil.isSubscribe())
                SubsSuccessEvent.post("");
            else
                showRestoreFailToast();
        });
    }

    private void showRestoreFailToast() {
        // The no-subscription toast appears 300 ms after loading is hidden.
        mHandler.postDelayed(() -> T.showLong(getString(R.string.NoSubscriptionFound)), 300);
    }

    /**
     * 取消订阅
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerCancelSubsEvent(CancelSubsEvent event) {
        mToSubscribe = false;
        // Loading is hidden 1 s after a cancel, and the activity stays open.
        mHandler.postDelayed(this::hideLoading, 1000);
    }

    /**
     * 订阅成功
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSubsSuccessEvent(SubsSuccessEvent event) {
        L.i("XXX", "handlerSubsSuccessEvent");

        // Increments a persisted success counter. Its default is 0, so the first success stores 1.
        SPUtils.put(this, "SUBS_COUNT", (int) SPUtils.get(this, "SUBS_COUNT", 0) + 1);

        mToSubscribe = false;
        // Only a real purchase carries an order id. The restore path posts "", which is not
        // reported.
        if (StringUtil.isNotEmpty(event.mOrderId))
            ReportUtil.reportPurchaseKochava(dSku, event.mOrderId, true);

        // After 1 s the loading view is hidden and the activity closes.
        mHandler.postDelayed(() -> {
            hideLoading();
            finish();
        }, 1000);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so loading is already showing when the user returns from the
        // billing flow with no result yet.
        if (mToSubscribe) showLoading();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        mHandler = null;
        super.onDestroy();
    }
}
