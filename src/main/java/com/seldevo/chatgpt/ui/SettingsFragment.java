/*
 * Builds the settings screen. It shows the saved avatar and name, a subscription panel chosen from
 * the purchase state, and the remaining free usage counts, and routes taps to the subscription
 * page, purchase restore, store rating, feedback email, keyboard settings and the further-settings
 * screen. setViewData fills the views from SPUtils, SubscribeUtil and AIToolsUtil. setClickEvent
 * attaches a listener to mImageHead, which only setViewData assigns, so setViewData has to run
 * first. The fragment registers with EventBus on attach and unregisters on detach; in between,
 * subscription, purchase, usage and avatar events redraw the matching views on the main thread.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseFragment;
import com.seldevo.chatgpt.callback.SelectHeadCallback;
import com.seldevo.chatgpt.dialog.SelectHeadDialog;
import com.seldevo.chatgpt.event.UnsubscribedEvent;
import com.seldevo.chatgpt.event.UpdateConsumeEvent;
import com.seldevo.chatgpt.event.UpdateHeadEvent;
import com.seldevo.chatgpt.googlesubs.BillingUtil;
import com.seldevo.chatgpt.googlesubs.PurchaseGoodsEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.CircleTransform;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.DeviceInfoUtils;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.seldevo.chatgpt.utils.T;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;

import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.fragment_settings)
public class SettingsFragment extends BaseFragment {

    /**
     * View references stay null until setViewData assigns them; the event handlers and the billing
     * callbacks in showSubsView write to them afterwards.
     */
    private ImageView mImageHead;

    private TextView mTvUser;

    private TextView mTvDialogues;

    private TextView mTvPicGenerate;

    /**
     * mRenewNowLayout, mSubsLayout and mSubsNowLayout are the three panels that showSubsView
     * switches between: current subscriber or usage buyer, never purchased, and a past purchase.
     */
    private View mRenewNowLayout;

    private View mSubsLayout;

    private TextView mTvRenewNow;

    private TextView mTvExpirationDate;

    private View mExpirationLayout;

    private View mSubsNowLayout;

    private TextView mTvVIPExpired;

    private TextView mTvUsageNoLimit;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onAttach(Context context) {
        // The isRegistered check stops a second attach from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onAttach(context);
    }

    @Override
    public void setViewData(View view) {
        mSubsLayout = view.findViewById(R.id.mSubsLayout);
        mRenewNowLayout = view.findViewById(R.id.mRenewNowLayout);
        mTvExpirationDate = view.findViewById(R.id.mTvExpirationDate);
        mSubsNowLayout = view.findViewById(R.id.mSubsNowLayout);
        mTvVIPExpired = view.findViewById(R.id.mTvVIPExpired);
        mTvUsageNoLimit = view.findViewById(R.id.mTvUsageNoLimit);
        mExpirationLayout = view.findViewById(R.id.mExpirationLayout);
        mTvRenewNow = view.findViewById(R.id.mTvRenewNow);
        mImageHead = view.findViewById(R.id.mImageHead);
        mTvUser = view.findViewById(R.id.mTvUser);
        mTvDialogues = view.findViewById(R.id.mTvDialogues);
        mTvPicGenerate = view.findViewById(R.id.mTvPicGenerate);

        // An empty stored path means no avatar was chosen, so the bundled default icon is set
        // directly. Otherwise Glide loads the path cropped to a circle and shows the default icon
        // while loading and on error.
        String headUrl = (String) SPUtils.get(mActivity, "USER_HEAD", "");
        if (StringUtil.isEmpty(headUrl)) {
            mImageHead.setImageResource(R.mipmap.icon_user_default_head);
        } else {
            Glide.with(mActivity)
                    .asBitmap()
                    .transform(new CircleTransform(mActivity))
                    .load(headUrl)
                    .placeholder(R.mipmap.icon_user_default_head)
                    .error(R.mipmap.icon_user_default_head)
                    .into(mImageHead);
        }

        // A saved name takes priority. Without one, the label shows the VIP or non-VIP string
        // depending on SubscribeUtil.isSubsOrUsage.
        String userName = (String) SPUtils.get(mActivity, "USER_NAME", "");
        if (StringUtil.isEmpty(userName)) {
            if (SubscribeUtil.isSubsOrUsage()) {
                mTvUser.setText(getString(R.string.VIPUser));
            } else {
                mTvUser.setText(getString(R.string.NonVIPUser));
            }
        } else {
            mTvUser.setText(userName);
        }

        // These three calls fill the subscription panel and both usage counters; the event
        // handlers below call the same methods again when state changes.
        showSubsView();
        setTvDialogues();
        setTvPicGenerate();
    }

    @Override
    public void setClickEvent(View view) {
        // The upgrade, renew and subscribe buttons all go through start2Subs, so each gets the
        // same tap throttle and report call.
        view.findViewById(R.id.mBtnUpgradeNow).setOnClickListener(v -> {
            start2Subs();
        });

        view.findViewById(R.id.mBtnRenewNow).setOnClickListener(v -> {
            start2Subs();
        });

        view.findViewById(R.id.mBtnSubs).setOnClickListener(v -> {
            start2Subs();
        });

        view.findViewById(R.id.mRestoreLayout).setOnClickListener(v -> {
            restore();
        });

        view.findViewById(R.id.mRateUsLayout).setOnClickListener(v -> {
            rateUs();
        });

        view.findViewById(R.id.mFeedbackLayout).setOnClickListener(v -> {
            feedback();
        });

        view.findViewById(R.id.mKeyboardLayout).setOnClickListener(v -> {
            startIMESettings();
        });

        view.findViewById(R.id.mMoreLayout).setOnClickListener(v -> {
            // A tap that ClickUtil judges too soon after the previous one is dropped, so the
            // screen is not opened twice.
            if (ClickUtil.isTooFast()) {
                return;
            }
            Intent i = new Intent(mActivity, SettingsMoreActivity.class);
            startActivity(i);
        });

        // Tapping the avatar opens SelectHeadDialog. Its generated choice opens
        // AIGeneratedActivity, and its gallery choice goes through the permission request in
        // selectUserHead.
        mImageHead.setOnClickListener(v -> {
            if (ClickUtil.isTooFast()) {
                return;
            }
            SelectHeadDialog dialog = SelectHeadDialog.newInstance();
            dialog.show(getChildFragmentManager(), "SelectHead");
            dialog.setCallback(new SelectHeadCallback() {
                @Override
                public void generated() {
                    Intent i = new Intent(mActivity, AIGeneratedActivity.class);
                    startActivity(i);
                }

                @Override
                public void gallery() {
                    selectUserHead();
                }
            });
        });
    }

    /**
     * Re-queries purchases behind a loading indicator. If the callback finds a subscription, it
     * posts SubsSuccessEvent, which this fragment handles itself by redrawing the panel; otherwise
     * a not-found toast follows.
     */
    private void restore() {
        if (ClickUtil.isTooFast()) {
            return;
        }
        showLoading();
        SubscribeUtil.queryPurchases(() -> {
            hideLoading();
            if (SubscribeUtil.isSubscribe()) {
                SubsSuccessEvent.post("");
            } else {
                showRestoreFailToast();
            }
        });
    }

    private void showRestoreFailToast() {
        // Posting to the main looper shows the toast on the UI thread, whatever thread the
        // queryPurchases callback ran on; the toast appears 300 ms later.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            T.showLong(getString(R.string.NoSubscriptionFound));
        }, 300);
    }

    /**
     * Chooses one of three layouts: subscriber (renew panel, with an end date unless lifetime),
     * usage buyer (renew panel with the no-limit note), or neither, where a purchase-history
     * lookup picks between the subscribe panel and the past-purchase panel.
     */
    private void showSubsView() {
        if (SubscribeUtil.isSubscribe()) {
            mTvRenewNow.setText(getString(R.string.AlreadySubs));
            mExpirationLayout.setVisibility(View.VISIBLE);
            mSubsLayout.setVisibility(View.GONE);
            mRenewNowLayout.setVisibility(View.VISIBLE);
            mSubsNowLayout.setVisibility(View.GONE);

            // A lifetime plan has no end, so the expiration row is hidden and no history lookup is
            // made.
            if (SubscribeUtil.isLifetime()) {
                mExpirationLayout.setVisibility(View.GONE);
            } else {
                // Other plans take their end date from the record returned by
                // queryPurchaseHistory. The callback may come off the UI thread, so the view
                // updates are posted to the main looper.
                BillingUtil.queryPurchaseHistory(purchase -> {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        if (purchase != null) {
                            long purchaseTime = purchase.getPurchaseTime();
                            String productId = purchase.getProducts().get(0);
                            // The end is the purchase time plus a fixed length chosen by the first
                            // product id: 604,800,000 ms (7 days) for the weekly id, 2,592,000,000
                            // ms (30 days) for the monthly id, and 31,536,000,000 ms (365 days)
                            // for any other id. The int product 365*24*60*60 is 31,536,000, so
                            // multiplying it by 1000L as a long does not overflow.
                            long expireTime = purchaseTime + (productId.equals(SubscribeUtil.getWeeklyId()) ? 7 * 24 * 60 * 60 * 1000L : productId.equals(SubscribeUtil.getMonthlyId()) ? 30 * 24 * 60 * 60 * 1000L : 365 * 24 * 60 * 60 * 1000L);
                            L.i("XXX", "subs expire time: " + expireTime);
                            String expireDate = formatTime(expireTime);
                            mTvExpirationDate.setText(expireDate);
                        } else {
                            L.i("XXX", "subs expire time: " + 0);
                        }
                    });
                });
            }
        } else if (SubscribeUtil.isPurchaseUsage()) {
            // Usage buyers see the renew panel with the purchased-usage label. The expiration row
            // is set INVISIBLE rather than GONE, so it still takes up its space in the layout.
            mSubsLayout.setVisibility(View.GONE);
            mSubsNowLayout.setVisibility(View.GONE);
            mRenewNowLayout.setVisibility(View.VISIBLE);
            mTvUsageNoLimit.setVisibility(View.VISIBLE);
            mExpirationLayout.setVisibility(View.INVISIBLE);
            mTvRenewNow.setText(getString(R.string.PurchasedUsage));
        } else {
            // Neither subscribed nor a usage buyer: the renew panel is hidden at once, and the
            // history callback later decides which of the other two panels to show.
            mRenewNowLayout.setVisibility(View.GONE);
            BillingUtil.queryPurchaseHistory(purchase -> {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (purchase != null) {
                        long purchaseTime = purchase.getPurchaseTime();
                        L.i("XXX", "subs expire time: " + purchaseTime);
                        // A positive purchase time shows the past-purchase panel with that
                        // purchase's date. A time of zero or less, or a null record, falls back to
                        // the plain subscribe panel.
                        if (purchaseTime > 0) {
                            mSubsLayout.setVisibility(View.GONE);
                            mSubsNowLayout.setVisibility(View.VISIBLE);
                            String expiredDate = formatTime(purchaseTime);
                            mTvVIPExpired.setText(expiredDate);
                        } else {
                            mSubsLayout.setVisibility(View.VISIBLE);
                            mSubsNowLayout.setVisibility(View.GONE);
                        }
                    } else {
                        L.i("XXX", "subs expire time: " + 0);
                        mSubsLayout.setVisibility(View.VISIBLE);
                        mSubsNowLayout.setVisibility(View.GONE);
                    }
                });
            });
        }
    }

    private void selectUserHead() {
        // Devices above API 32 (Android 13 and later) request READ_MEDIA_IMAGES for picking
        // photos; older versions request READ_EXTERNAL_STORAGE.
        String document = Build.VERSION.SDK_INT > 32 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        PermissionX.init(this).permissions(document)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        gallery();
                    } else {
                        T.showShort(getString(R.string.NecessaryPermissions));
                    }
                });
    }

    /**
     * Request code that onActivityResult matches to recognise the photo picker's result.
     */
    private final int SELECT_PHOTO_CODE = 256;

    private void gallery() {
        Intent i = new Intent(mActivity, SelectPhotoActivity.class);
        startActivityForResult(i, SELECT_PHOTO_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request is handled. The picked path is saved under
        // USER_HEAD, and UpdateHeadEvent makes handlerUpdateHeadEvent reload the avatar from it.
        if (requestCode == SELECT_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("SELECT_PIC_PATH");
            SPUtils.put(mActivity, "USER_HEAD", path);
            UpdateHeadEvent.post();
        }
    }

    private void start2Subs() {
        if (ClickUtil.isTooFast()) {
            return;
        }
        // Records the subscribe-page visit through ReportUtil before SubsActivity is opened.
        ReportUtil.reportSubscribePage(5);
        Intent subs = new Intent(mActivity, SubsActivity.class);
        startActivity(subs);
    }

    private void startIMESettings() {
        // Opens the system input-method settings, where the user can enable or switch keyboards.
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivity(intent);
    }

    private void rateUs() {
        if (ClickUtil.isTooFast()) {
            return;
        }
        try {
            // Pinning the intent to the Google Play app opens the listing there. If that app is
            // missing, startActivity throws and the exception is only printed.
            Uri uri = Uri.parse("market://details?id=" + "ai.chatgpt.chatbot.open");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.setPackage("com.android.vending");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void feedback() {
        // The prefilled body has five lines: device brand and model, Android and app versions,
        // then the country code with the short daylight-time zone name, and finally the note.
        String b1 = "Android info: ";
        String b2 = DeviceInfoUtils.getDeviceBrand() + " - " + DeviceInfoUtils.getDeviceModel();
        String b3 = "Android " + DeviceInfoUtils.getDeviceAndroidVersion() + " - " + DeviceInfoUtils.getAppVersionName() + " - " + DeviceInfoUtils.getAppVersionCode();
        String b4 = Locale.getDefault().getCountry() + " " + TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT);
        String b5 = "For better assistance, we will provide the above information to our developers, please do not delete.";
        String contentStr = "";
        contentStr += b1 + "\n";
        contentStr += b2 + "\n";
        contentStr += b3 + "\n";
        contentStr += b4 + "\n";
        contentStr += b5 + "\n";
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "「TalkBae」 Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, contentStr);
        mActivity.startActivity(Intent.createChooser(intent, "TalkBae"));
    }

    private String formatTime(long expireTime) {
        // The long is boxed to a Number, which DateFormat formats as epoch milliseconds, giving a
        // year-month-day date in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(expireTime);
    }

    private void setTvDialogues() {
        // Lifetime users see the locale's infinity symbol instead of a count.
        if (SubscribeUtil.isLifetime()) {
            String sb = "Free Dialogues count: " + DecimalFormatSymbols.getInstance().getInfinity();
            mTvDialogues.setText(sb);
            return;
        }
        // Counts above 10 are shown as "10+". With 12 of the first kind and 4 of the second, the
        // text reads "Free Dialogues count: 10+ or 4".
        int haveConsume3Count = AIToolsUtil.getHaveConsume3Count();
        int haveConsume4Count = AIToolsUtil.getHaveConsume4Count();

        String sb = "Free Dialogues count: ";
        if (haveConsume3Count > 10) {
            sb += "10+" + " or ";
        } else {
            sb += haveConsume3Count + " or ";
        }

        if (haveConsume4Count > 10) {
            sb += "10+";
        } else {
            sb += haveConsume4Count;
        }

        mTvDialogues.setText(sb);
    }

    private void setTvPicGenerate() {
        if (SubscribeUtil.isLifetime()) {
            String sb = "Free AI pic-generate count: " + DecimalFormatSymbols.getInstance().getInfinity();
            mTvPicGenerate.setText(sb);
            return;
        }
        // Uses the same cap as the dialogue counter: a count of 15 shows "10+", and a count of 3
        // shows "3".
        int haveConsumePicCount = AIToolsUtil.getHaveConsumePicCount();
        String sb = "Free AI pic-generate count: ";

        if (haveConsumePicCount > 10) {
            sb += "10+";
        } else {
            sb += String.valueOf(haveConsumePicCount);
        }

        mTvPicGenerate.setText(sb);
    }

    /**
     * ThreadMode.MAIN delivers these events on the UI thread, so the handlers can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerSubsSuccessEvent(SubsSuccessEvent event) {
        L.d("XXX", "handlerSubsSuccessEvent   ->>>> " + SubscribeUtil.isSubscribe());
        showSubsView();
    }

    /**
     * A lost subscription redraws the panel through the same showSubsView path as a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUnsubscribedEvent(UnsubscribedEvent event) {
        L.d("XXX", "handlerSubsSuccessEvent   ->>>> " + SubscribeUtil.isSubscribe());
        showSubsView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerPurchaseGoodsEvent(PurchaseGoodsEvent event) {
        L.d("XXX", "handlerPurchaseGoodsEvent   ->>>> " + SubscribeUtil.isSubscribe());
        showSubsView();
    }

    /**
     * Usage changes redraw only the two counters, not the subscription panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUpdateConsumeEvent(UpdateConsumeEvent event) {
        L.d("XXX", "handlerUpdateConsumeEvent   ->>>> " + SubscribeUtil.isSubscribe());
        setTvDialogues();
        setTvPicGenerate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerUpdateHeadEvent(UpdateHeadEvent event) {
        L.d("XXX", "handlerUpdateConsumeEvent   ->>>> " + SubscribeUtil.isSubscribe());
        // The path is read again from USER_HEAD, where onActivityResult stored it before posting
        // the event.
        String headUrl = (String) SPUtils.get(mActivity, "USER_HEAD", "");
        Glide.with(mActivity)
                .asBitmap()
                .transform(new CircleTransform(mActivity))
                .load(headUrl)
                .placeholder(R.mipmap.icon_user_default_head)
                .error(R.mipmap.icon_user_default_head)
                .into(mImageHead);
    }

    @Override
    public void onDetach() {
        // Unregistering here matches the registration in onAttach, so events stop reaching a
        // detached fragment whose views may be gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetach();
    }
}
