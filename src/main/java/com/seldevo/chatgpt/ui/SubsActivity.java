/*
 * Sells plans through the billing helpers. init builds both tab views, preselects the annual plan
 * and starts the price queries. Tapping a plan stores its product id in mSelectId, and the buy
 * button passes the matching SkuDetails to the billing flow. Results arrive as EventBus events
 * handled on the main thread; they clear mToSubscribe and close the screen after a delay through
 * mHandler. Registration happens in onCreate and is undone in onDestroy, together with all pending
 * handler messages.
 */
package com.seldevo.chatgpt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.SubsBannerAdapter;
import com.seldevo.chatgpt.adapter.SubsGirlsAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.googlesubs.BillingUtil;
import com.seldevo.chatgpt.googlesubs.CancelSubsEvent;
import com.seldevo.chatgpt.googlesubs.PurchaseGoodsEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.T;
import com.seldevo.chatgpt.widget.automeasurelinear.AutoPollRecyclerView;
import com.android.billingclient.api.SkuDetails;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscription page with two tabs: duration plans (weekly, monthly, annual subscriptions and the
 * lifetime in-app good) and usage plans (200, 1500 and 7000 dialogue packs, in-app goods).
 */
@ViewInJect(bindLayoutId = R.layout.activity_subs)
public class SubsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound to the main looper, so the delayed toasts and closes run on the UI thread. onDestroy
     * clears its queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when the billing flow is launched and cleared by the cancel or success events, so
     * onResume shows the loading view again when the user returns from the purchase sheet.
     */
    private volatile boolean mToSubscribe;
    /**
     * 100 = the first-day popup opened by MainActivity. It is only read for the log; the guide
     * already reports the onboarding payment page before MainActivity opens this screen.
     */
    private int mGotoType;

    private AutoPollRecyclerView mRvBanner;
    private TextView mTvSubsDuration, mTvSubsUsage;
    private View mDurationView, mUsageView;
    /**
     * Weekly has a single clickable layout. Monthly, annual and lifetime each have an outer
     * clickable layout plus an inner one, and selectPlan marks both.
     */
    private View mSubsWeeklyLayout, mSubsMonthlyOutLayout, mSubsAnnualOutLayout, mSubsLifetimeOutLayout;
    private View mSubsMonthlyLayout, mSubsAnnualLayout, mSubsLifetimeLayout;
    private TextView mTvWeekly, mTvMonthly, mTvAnnual, mTvLifetime;
    private View m200DialoguesLayout, m1500DialoguesLayout, m7000DialoguesLayout;
    private TextView mTv200DialoguesPrice, mTv1500DialoguesPrice, mTv7000DialoguesPrice;
    private TextView mTv200DialoguesAve, mTv1500DialoguesAve, mTv7000DialoguesAve;

    /** Product id of the plan the buy button buys. */
    private String mSelectId;
    /** The product that was bought last, for the payment reports. */
    private SkuDetails mBuySku;
    /**
     * Filled by the subscription query callback. Until that callback runs it is null, and findSku
     * then returns null.
     */
    private List<SkuDetails> mSubsSkus;
    /**
     * Filled by the in-app goods query callback, with the same null rule as mSubsSkus.
     */
    private List<SkuDetails> mGoodsSkus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the base setup sees these values.
        mFitSystemWindows = false;
        mDarkTheme = false;
        super.onCreate(savedInstanceState);
        // EventBus throws if an object registers twice, so the check guards a repeated onCreate
        // path.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void init() {
        findViewById(R.id.mImageClose).setOnClickListener(this);
        findViewById(R.id.mBtnSubs).setOnClickListener(this);
        findViewById(R.id.mTvRestore).setOnClickListener(this);
        findViewById(R.id.mTvPrivacy).setOnClickListener(this);
        findViewById(R.id.mTvTerms).setOnClickListener(this);
        mTvSubsDuration = findViewById(R.id.mTvSubsDuration);
        mTvSubsUsage = findViewById(R.id.mTvSubsUsage);
        mTvSubsDuration.setOnClickListener(this);
        mTvSubsUsage.setOnClickListener(this);

        // Both plan layouts live in the content frame; the tabs switch which one is visible.
        FrameLayout mSubsContentLayout = findViewById(R.id.mSubsContentLayout);
        // The views are inflated with the frame as parent but not attached, so the frame's layout
        // params apply. They are then added explicitly, and both stay in the frame.
        mDurationView = LayoutInflater.from(mContext).inflate(R.layout.layout_subs_duration_plans, mSubsContentLayout, false);
        mUsageView = LayoutInflater.from(mContext).inflate(R.layout.layout_subs_usage_plans, mSubsContentLayout, false);
        mSubsContentLayout.addView(mDurationView);
        mSubsContentLayout.addView(mUsageView);

        // Ids are resolved inside the inflated duration layout, which holds these plan views.
        mSubsWeeklyLayout = mDurationView.findViewById(R.id.mSubsWeeklyLayout);
        mSubsMonthlyOutLayout = mDurationView.findViewById(R.id.mSubsMonthlyOutLayout);
        mSubsAnnualOutLayout = mDurationView.findViewById(R.id.mSubsAnnualOutLayout);
        mSubsLifetimeOutLayout = mDurationView.findViewById(R.id.mSubsLifetimeOutLayout);
        mSubsMonthlyLayout = mDurationView.findViewById(R.id.mSubsMonthlyLayout);
        mSubsAnnualLayout = mDurationView.findViewById(R.id.mSubsAnnualLayout);
        mSubsLifetimeLayout = mDurationView.findViewById(R.id.mSubsLifetimeLayout);
        mTvWeekly = mDurationView.findViewById(R.id.mTvWeekly);
        mTvMonthly = mDurationView.findViewById(R.id.mTvMonthly);
        mTvAnnual = mDurationView.findViewById(R.id.mTvAnnual);
        mTvLifetime = mDurationView.findViewById(R.id.mTvLifetime);
        mSubsWeeklyLayout.setOnClickListener(this);
        mSubsMonthlyOutLayout.setOnClickListener(this);
        mSubsAnnualOutLayout.setOnClickListener(this);
        mSubsLifetimeOutLayout.setOnClickListener(this);

        m200DialoguesLayout = mUsageView.findViewById(R.id.m200DialoguesLayout);
        m1500DialoguesLayout = mUsageView.findViewById(R.id.m1500DialoguesLayout);
        m7000DialoguesLayout = mUsageView.findViewById(R.id.m7000DialoguesLayout);
        mTv200DialoguesPrice = mUsageView.findViewById(R.id.mTv200DialoguesPrice);
        mTv1500DialoguesPrice = mUsageView.findViewById(R.id.mTv1500DialoguesPrice);
        mTv7000DialoguesPrice = mUsageView.findViewById(R.id.mTv7000DialoguesPrice);
        mTv200DialoguesAve = mUsageView.findViewById(R.id.mTv200DialoguesAve);
        mTv1500DialoguesAve = mUsageView.findViewById(R.id.mTv1500DialoguesAve);
        mTv7000DialoguesAve = mUsageView.findViewById(R.id.mTv7000DialoguesAve);
        m200DialoguesLayout.setOnClickListener(this);
        m1500DialoguesLayout.setOnClickListener(this);
        m7000DialoguesLayout.setOnClickListener(this);

        // Order matters. selectTab calls selectPlan, which touches every plan view, so all plan
        // views must be assigned before it runs.
        initBanner();
        selectTab(true);
        obtainSubs();
    }

    @Override
    protected void handlerIntent(Intent intent) {
        mGotoType = intent.getIntExtra("GOTO_TYPE", 0);
        L.i("XXX", "SubsActivity GOTO_TYPE: " + mGotoType);
    }

    /**
     * The AI drawing style pictures advertise the paid picture generation: a paged banner and an
     * auto-scrolling strip.
     */
    private void initBanner() {
        // The same seven style pictures feed both the paged banner and the scrolling strip.
        List<Integer> pics = Arrays.asList(R.mipmap.icon_canvas_style_photographic,
                R.mipmap.icon_canvas_style_anime, R.mipmap.icon_canvas_style_cinematic,
                R.mipmap.icon_canvas_style_fantasy_art, R.mipmap.icon_canvas_style_digital_art,
                R.mipmap.icon_canvas_style_comic_book, R.mipmap.icon_canvas_style_3d_model);
        Banner mBanner = findViewById(R.id.mBanner);
        mBanner.setAdapter(new SubsBannerAdapter(mContext, pics));
        // Ties the banner to this activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this);

        mRvBanner = findViewById(R.id.mRvBanner);
        mRvBanner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvBanner.setAdapter(new SubsGirlsAdapter(pics));
        // The strip scrolls from here until onDestroy stops it.
        mRvBanner.start();
    }

    /**
     * true shows the duration plans (annual preselected), false the usage plans (7000 preselected).
     */
    private void selectTab(boolean duration) {
        mTvSubsDuration.setSelected(duration);
        mTvSubsUsage.setSelected(!duration);
        mDurationView.setVisibility(duration ? View.VISIBLE : View.GONE);
        mUsageView.setVisibility(duration ? View.GONE : View.VISIBLE);
        // Each tab switch resets the pick to that tab's default. A plan chosen earlier in the
        // other tab is replaced, not remembered.
        selectPlan(duration ? SubscribeUtil.getAnnualId() : SubscribeUtil.get7000GoodsId());
    }

    private void selectPlan(String id) {
        mSelectId = id;
        // Each layout is selected only when the id equals its product id. Picking the monthly id
        // selects the outer and inner monthly layouts and clears all others. An id matching none
        // of them leaves every layout unselected.
        boolean weekly = id.equals(SubscribeUtil.getWeeklyId());
        boolean monthly = id.equals(SubscribeUtil.getMonthlyId());
        boolean annual = id.equals(SubscribeUtil.getAnnualId());
        boolean lifetime = id.equals(SubscribeUtil.getLifetimeGoodsId());
        mSubsWeeklyLayout.setSelected(weekly);
        mSubsMonthlyOutLayout.setSelected(monthly);
        mSubsMonthlyLayout.setSelected(monthly);
        mSubsAnnualOutLayout.setSelected(annual);
        mSubsAnnualLayout.setSelected(annual);
        mSubsLifetimeOutLayout.setSelected(lifetime);
        mSubsLifetimeLayout.setSelected(lifetime);
        m200DialoguesLayout.setSelected(id.equals(SubscribeUtil.get200GoodsId()));
        m1500DialoguesLayout.setSelected(id.equals(SubscribeUtil.get1500GoodsId()));
        m7000DialoguesLayout.setSelected(id.equals(SubscribeUtil.get7000GoodsId()));
    }

    /**
     * Shows the store prices: subscriptions from the SUBS query, lifetime and dialogue packs from
     * the in-app query.
     */
    private void obtainSubs() {
        // Each callback only sets the prices of its own group. A product missing from the returned
        // list keeps whatever text the layout had.
        BillingUtil.queryAllSku40(list -> {
            mSubsSkus = list;
            for (SkuDetails sku : list) {
                if (sku.getSku().equals(SubscribeUtil.getWeeklyId())) mTvWeekly.setText(sku.getPrice());
                else if (sku.getSku().equals(SubscribeUtil.getMonthlyId())) mTvMonthly.setText(sku.getPrice());
                else if (sku.getSku().equals(SubscribeUtil.getAnnualId())) mTvAnnual.setText(sku.getPrice());
            }
        });
        BillingUtil.queryAllGoods40(list -> {
            mGoodsSkus = list;
            for (SkuDetails sku : list) {
                if (sku.getSku().equals(SubscribeUtil.getLifetimeGoodsId())) {
                    mTvLifetime.setText(sku.getPrice());
                } else if (sku.getSku().equals(SubscribeUtil.get200GoodsId())) {
                    showGoodsPrice(sku, 200, mTv200DialoguesPrice, mTv200DialoguesAve);
                } else if (sku.getSku().equals(SubscribeUtil.get1500GoodsId())) {
                    showGoodsPrice(sku, 1500, mTv1500DialoguesPrice, mTv1500DialoguesAve);
                } else if (sku.getSku().equals(SubscribeUtil.get7000GoodsId())) {
                    showGoodsPrice(sku, 7000, mTv7000DialoguesPrice, mTv7000DialoguesAve);
                }
            }
        });
    }

    /**
     * The pack price, and below it the price of one dialogue, e.g. USD 4.99 / 200 = "USD 0.025".
     */
    private void showGoodsPrice(SkuDetails sku, int count, TextView price, TextView ave) {
        price.setText(sku.getPrice());
        // Micros are divided by one million and then by the pack size. For example, a 7000 pack at
        // 29,990,000 micros gives 29.99 / 7000 = 0.0042843, which is shown as 0.004.
        double one = sku.getPriceAmountMicros() / 1000d / 1000d / count;
        // Locale.US keeps a dot as the decimal separator on any device locale.
        ave.setText(String.format(Locale.US, "%s %.3f", sku.getPriceCurrencyCode(), one));
    }

    /**
     * Linear search by product id. A null list or no match both return null.
     */
    private SkuDetails findSku(List<SkuDetails> list, String id) {
        if (list == null) return null;
        for (SkuDetails sku : list) {
            if (sku.getSku().equals(id)) return sku;
        }
        return null;
    }

    /**
     * Subscriptions go through the SUBS flow; lifetime and dialogue packs are in-app goods.
     */
    private void subsPull() {
        if (ClickUtil.isTooFast()) {
            return;
        }
        // Any id missing from the commodity list counts as a subscription. The annual id gives
        // isSubs true, and the 200 pack id gives false.
        boolean isSubs = !SubscribeUtil.obtainCommodityIds().contains(mSelectId);
        // A subscriber (or lifetime owner) gets a toast instead of a second subscription.
        if ((isSubs || mSelectId.equals(SubscribeUtil.getLifetimeGoodsId())) && SubscribeUtil.isSubscribe()) {
            T.showShort(getString(R.string.YouHaveAlreadySubscribed));
            return;
        }
        // Looks in the list that matches the purchase type.
        mBuySku = findSku(isSubs ? mSubsSkus : mGoodsSkus, mSelectId);
        // Set before the flow starts. When the user comes back from the purchase sheet, onResume
        // sees it and shows the loading view until an event clears it.
        mToSubscribe = true;
        BillingUtil.subscribeSku40(this, mBuySku, isSubs);
    }

    @Override
    public void onClick(View v) {
        // Plan taps only move the selection, plus a click report for most plans. Nothing is bought
        // until the buy button is pressed.
        switch (v.getId()) {
            case R.id.mImageClose:
                finish();
                break;
            case R.id.mBtnSubs:
                subsPull();
                break;
            case R.id.mTvSubsDuration:
                selectTab(true);
                break;
            case R.id.mTvSubsUsage:
                selectTab(false);
                ReportUtil.reachUsagePlans();
                break;
            case R.id.mSubsWeeklyLayout:
                selectPlan(SubscribeUtil.getWeeklyId());
                ReportUtil.weeklySubsClick();
                break;
            case R.id.mSubsMonthlyOutLayout:
                selectPlan(SubscribeUtil.getMonthlyId());
                ReportUtil.monthlySubsClick();
                break;
            case R.id.mSubsAnnualOutLayout:
                selectPlan(SubscribeUtil.getAnnualId());
                ReportUtil.annualSubsClick();
                break;
            case R.id.mSubsLifetimeOutLayout:
                selectPlan(SubscribeUtil.getLifetimeGoodsId());
                break;
            case R.id.m200DialoguesLayout:
                selectPlan(SubscribeUtil.get200GoodsId());
                ReportUtil.economicClick();
                break;
            case R.id.m1500DialoguesLayout:
                selectPlan(SubscribeUtil.get1500GoodsId());
                ReportUtil.balancedClick();
                break;
            case R.id.m7000DialoguesLayout:
                selectPlan(SubscribeUtil.get7000GoodsId());
                ReportUtil.bestValueClick();
                break;
            case R.id.mTvRestore:
                restore();
                break;
            case R.id.mTvPrivacy:
                // The policy pages open in the in-app WebView, not an external browser.
                LoadWebContentActivity.load(mContext, "https://docs.example/privacy-policy");
                break;
            case R.id.mTvTerms:
                LoadWebContentActivity.load(mContext, "https://docs.example/terms");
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
        showLoading();
        // Loading is hidden first. A found subscription posts the same success event with an empty
        // order id, so the success handler counts it and closes but skips the payment reports.
        // Otherwise a toast appears 300 ms later.
        SubscribeUtil.queryPurchases(() -> {
            hideLoading();
            if (SubscribeUtil.isSubscribe())
                SubsSuccessEvent.post("");
            else
                mHandler.postDelayed(() -> T.showLong(getString(R.string.NoSubscriptionFound)), 300);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerCancelSubsEvent(CancelSubsEvent event) {
        mToSubscribe = false;
        // Clearing the flag stops onResume from showing loading again. The loading view itself
        // goes away one second later.
        mHandler.postDelayed(this::hideLoading, 1000);
    }

    /**
     * 订阅成功: counts it, reports the plan payment (not for a restore, which has no order id) and
     * closes after one second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSubsSuccessEvent(SubsSuccessEvent event) {
        L.i("XXX", "SubsActivity handlerSubsSuccessEvent");
        // The count is read with a default of 0 and incremented, so the first success stores 1.
        // The cast expects the stored value to be an int.
        SPUtils.put(this, "SUBS_COUNT", (int) SPUtils.get(this, "SUBS_COUNT", 0) + 1);
        mToSubscribe = false;
        // Payment reports need both a non-empty order id and a known bought product. A restore
        // posts an empty id, so it skips this block.
        if (StringUtil.isNotEmpty(event.mOrderId) && mBuySku != null) {
            String sku = mBuySku.getSku();
            if (sku.equals(SubscribeUtil.getWeeklyId())) ReportUtil.weeklyPayment();
            else if (sku.equals(SubscribeUtil.getMonthlyId())) ReportUtil.monthlyPayment();
            else if (sku.equals(SubscribeUtil.getAnnualId())) ReportUtil.annualPayment();
            ReportUtil.reportPaymentKochava(mBuySku, event.mOrderId);
        }
        // Closes one second after success. If the activity is destroyed first, onDestroy removes
        // this pending runnable.
        mHandler.postDelayed(() -> {
            hideLoading();
            finish();
        }, 1000);
    }

    /**
     * 商品购买成功 (dialogue packs or lifetime): reports the pack payment and closes after one
     * second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPurchaseGoodsEvent(PurchaseGoodsEvent event) {
        L.i("XXX", "SubsActivity handlerPurchaseGoodsEvent");
        mToSubscribe = false;
        // There is no order-id check here. The lifetime id matches none of the three branches, so
        // buying it sends no pack report.
        if (mBuySku != null) {
            String sku = mBuySku.getSku();
            if (sku.equals(SubscribeUtil.get200GoodsId())) ReportUtil.economicPayment();
            else if (sku.equals(SubscribeUtil.get1500GoodsId())) ReportUtil.balancedPayment();
            else if (sku.equals(SubscribeUtil.get7000GoodsId())) ReportUtil.bestValuePayment();
        }
        mHandler.postDelayed(() -> {
            hideLoading();
            finish();
        }, 1000);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the loading view shows as soon as the user returns from
        // the purchase sheet.
        if (mToSubscribe) showLoading();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further events reaching this activity. Passing null to
        // removeCallbacksAndMessages drops every pending delayed toast and close.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        if (mRvBanner != null) mRvBanner.stop();
        super.onDestroy();
    }
}
