/*
 * Drives the app under Robolectric as a user who has paid nothing, and checks the Settings tab,
 * the subscription and discount pages, restore, and the links that leave the app. Each test begins
 * with secondStart, which writes the app's stored flags and sets the backend's quota for DEVICE.
 * Most tests then reach their screen through toSettings and openSubs, which tap through an AppHost
 * the way a user would. The host owns the launched screens and is closed after each test. The
 * checks read the backend's logs and orders, the stored preferences, the toasts shown, and the
 * intents started for other apps.
 */
package com.seldevo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldevo.chatgpt.ui.DiscountSubsActivity;
import com.seldevo.chatgpt.ui.LoadWebContentActivity;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.SettingsMoreActivity;
import com.seldevo.chatgpt.ui.SubsActivity;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.SubscribeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;
import stubserver.StubServers;

/** Subscriptions and the Settings tab, for a user who has paid nothing. */
@RunWith(RobolectricTestRunner.class)
public class SubsTest {

    /**
     * The id under which secondStart sets the quota. The account card only shows those counts if
     * the app asks the backend for this same device.
     */
    public static final String DEVICE = "robolectric-device-1";

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    /** A second start on app day 2: no guide, no launch-time paywall. */
    public static void secondStart(int appDay, int todayUses) {
        // These preferences are written to the application context before launch, so the app reads
        // them when it starts.
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "NEW_GUIDE", false);
        SPUtils.put(app, "SHOW_GUIDE", false);
        // setUp passes day 2 with 1 use. The discount test passes day 1 with 2 uses, and under
        // those values the launch opens DiscountSubsActivity.
        SPUtils.put(app, "USE_APP_DAY", appDay);
        SPUtils.put(app, "TODAY_USE_COUNT", todayUses);
        // The servers must be running before backend() is read. The three counts set next give the
        // card's "3 or 0" dialogues and "1" picture.
        AppHost.startServers();
        BackendServer.Quota q = StubServers.backend().quota(DEVICE);
        q.gpt3 = 3;
        q.gpt4 = 0;
        q.pic = 1;
    }

    /** Launches the app, waits for the main screen and opens the Settings tab. */
    public static MainActivity toSettings(AppHost host) {
        host.launch();
        assertTrue("main screen", host.runUntil(() -> host.front() instanceof MainActivity, 30000));
        MainActivity main = (MainActivity) host.front();
        tap(host, main.findViewById(R.id.mRbTabSetting));
        // The null check comes before text() because text() would fail on a missing view. The two
        // isShown values differ only when exactly one of the subscribe or renew blocks is visible,
        // which means the card has settled into the unpaid or the paid state.
        assertTrue("settings tab", host.runUntil(() -> main.findViewById(R.id.mTvDialogues) != null
                && text(main, R.id.mTvDialogues).startsWith("Free Dialogues")
                && main.findViewById(R.id.mSubsLayout).isShown() != main.findViewById(R.id.mRenewNowLayout).isShown(), 10000));
        return main;
    }

    /** A tap by a user: some time after the previous one, so the app's double-tap guard lets it through. */
    public static void tap(AppHost host, View view) {
        host.run(600);
        // A false return fails the test at this tap, not later during a wait.
        assertTrue(AppHost.tap(view));
    }

    public static String text(Activity a, int id) {
        // Throws if the id is not on the screen, so callers that poll first check that the view
        // exists.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** From the Settings tab, the Subscribe button opens the subscription page with the store's prices. */
    public static SubsActivity openSubs(AppHost host, MainActivity main) {
        tap(host, main.findViewById(R.id.mBtnSubs));
        // Waiting until both prices start with "$" makes sure the store prices have been filled
        // in, not only that the page is in front.
        assertTrue(host.runUntil(() -> host.front() instanceof SubsActivity
                && text(host.front(), R.id.mTvAnnual).startsWith("$")
                && text(host.front(), R.id.mTv200DialoguesPrice).startsWith("$"), 10000));
        return (SubsActivity) host.front();
    }

    @Before
    public void setUp() {
        secondStart(2, 1);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void subscriptionPageShowsPricesAndBuyingEndsUnpaid() {
        MainActivity main = toSettings(host);
        // These counts are taken before the page opens, so later checks look only at what this
        // test caused.
        int logs = StubServers.backend().logs().size();
        int orders = StubServers.backend().orders().size();
        SubsActivity subs = openSubs(host, main);
        // The Subscribe button is logged as the fixed-button paywall.
        List<Map<String, String>> sent = StubServers.backend().logs();
        // Only log entries after the baseline are searched, so a "fixedButtonSub" event from an
        // earlier screen cannot satisfy the check.
        assertTrue(host.runUntil(() -> sent.subList(logs, sent.size()).stream()
                .anyMatch(l -> "fixedButtonSub".equals(l.get("eventId")) && l.get("value").contains("\"source\":\"3\"")), 5000));

        // each plan reads its name, its price and its period
        assertEquals(Arrays.asList("Weekly", "$4.99", "per week"), AppHost.visibleTexts(subs.findViewById(R.id.mSubsWeeklyLayout)));
        assertEquals(Arrays.asList("Monthly", "$9.99", "per month", "Renews every month, cancel anytime"),
                AppHost.visibleTexts(subs.findViewById(R.id.mSubsMonthlyOutLayout)));
        assertEquals(Arrays.asList("Annual", "Save more", "$39.99", "per year", "Renews every year, cancel anytime"),
                AppHost.visibleTexts(subs.findViewById(R.id.mSubsAnnualOutLayout)));
        assertEquals(Arrays.asList("Lifetime", "$69.99", "once", "One payment, no renewal"),
                AppHost.visibleTexts(subs.findViewById(R.id.mSubsLifetimeOutLayout)));
        // The annual plan is preselected, so the next tap on mBtnSubs buys the annual plan.
        assertTrue(subs.findViewById(R.id.mSubsAnnualOutLayout).isSelected());

        // Buy the preselected annual plan: the billing flow opens (no "Parameter error" or
        // connect failure) and ends without a purchase.
        int toasts = ShadowToast.shownToastCount();
        tap(host, subs.findViewById(R.id.mBtnSubs));
        host.run(1500);
        // Zero new toasts means neither the error toast nor the connect-failure toast appeared.
        assertEquals(0, ShadowToast.shownToastCount() - toasts);
        assertEquals(subs, host.front());
        assertFalse(SubscribeUtil.isSubscribe());
        // An empty token and a zero count mean the billing flow stored nothing after it ended
        // without a purchase.
        assertEquals("", SPUtils.get(subs, "SUBS_TOKEN", ""));
        assertEquals(0, (int) SPUtils.get(subs, "SUBS_COUNT", 0));

        // The usage tab: packs with the price of one dialogue; the 200 pack bought, unpaid too.
        tap(host, subs.findViewById(R.id.mTvSubsUsage));
        assertTrue(subs.findViewById(R.id.m7000DialoguesLayout).isShown());
        assertFalse(subs.findViewById(R.id.mSubsAnnualOutLayout).isShown());
        // Each second figure matches the price divided by the pack size, rounded to three places.
        // For example, 1.99/200 = 0.00995 gives 0.010, 9.99/1500 ≈ 0.00666 gives 0.007, and
        // 29.99/7000 ≈ 0.00428 gives 0.004.
        assertEquals(Arrays.asList("$1.99", "USD 0.010", "$9.99", "USD 0.007", "$29.99", "USD 0.004"), Arrays.asList(
                text(subs, R.id.mTv200DialoguesPrice), text(subs, R.id.mTv200DialoguesAve),
                text(subs, R.id.mTv1500DialoguesPrice), text(subs, R.id.mTv1500DialoguesAve),
                text(subs, R.id.mTv7000DialoguesPrice), text(subs, R.id.mTv7000DialoguesAve)));
        tap(host, subs.findViewById(R.id.m200DialoguesLayout));
        assertTrue(subs.findViewById(R.id.m200DialoguesLayout).isSelected());
        tap(host, subs.findViewById(R.id.mBtnSubs));
        host.run(1500);
        assertEquals(subs, host.front());
        // The order count is compared with the baseline taken before the subscription page opened.
        assertEquals("no order sent to the backend", orders, StubServers.backend().orders().size());
        assertFalse((boolean) SPUtils.get(subs, "PURCHASED_USAGE", false));

        // Closing the page returns to Settings, still unpaid.
        tap(host, subs.findViewById(R.id.mImageClose));
        // Checks for the same MainActivity instance, so closing the page returns to it and does
        // not start a new one.
        assertTrue(host.runUntil(() -> host.front() == main, 5000));
        assertTrue(main.findViewById(R.id.mSubsLayout).isShown());
    }

    @Test
    public void discountPageOnSecondStartOfDayOneShowsPriceAndEndsUnpaid() {
        // Runs after setUp and overwrites its day and use count before the app launches.
        secondStart(1, 2);
        host.launch();
        assertTrue(host.runUntil(() -> host.front() instanceof DiscountSubsActivity
                && text(host.front(), R.id.mTvPrice).startsWith("$"), 30000));
        Activity discount = host.front();
        // The discount price is shown as a single string with its period, and the separate dollar
        // view stays hidden.
        assertEquals("$19.99/year", text(discount, R.id.mTvPrice));
        assertFalse(discount.findViewById(R.id.mTvDollar).isShown());

        tap(host, discount.findViewById(R.id.mBtnSubs));
        host.run(1500);
        assertEquals(discount, host.front());
        assertFalse(SubscribeUtil.isSubscribe());
        assertEquals("", SPUtils.get(discount, "SUBS_TOKEN", ""));

        tap(host, discount.findViewById(R.id.mTvRestore));
        // The restore button on the discount page gives the same toast as the restore row in
        // Settings.
        assertTrue(host.runUntil(() -> "No subscription found".equals(ShadowToast.getTextOfLatestToast()), 5000));

        tap(host, discount.findViewById(R.id.mTvCancel));
        assertTrue(host.runUntil(() -> host.front() instanceof MainActivity, 5000));
    }

    @Test
    public void restoreWithoutPurchaseSaysNoSubscriptionFound() {
        MainActivity main = toSettings(host);
        tap(host, main.findViewById(R.id.mRestoreLayout));
        // Only the latest toast is compared, so an earlier toast does not affect this check.
        assertTrue(host.runUntil(() -> "No subscription found".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(SubscribeUtil.isSubscribe());
        assertTrue(main.findViewById(R.id.mSubsLayout).isShown());
    }

    @Test
    public void accountCardShowsUnpaidUserAndBackendCounts() {
        MainActivity main = toSettings(host);
        assertEquals("Free user", text(main, R.id.mTvUser));
        assertTrue(main.findViewById(R.id.mBtnSubs).isShown());
        assertEquals("Subscribe", text(main, R.id.mBtnSubs));
        assertFalse(main.findViewById(R.id.mRenewNowLayout).isShown());
        // 3 free GPT-3.5 uses, no GPT-4 and 1 picture, as the backend's getUserOrderInfo gave them.
        assertEquals("Free Dialogues count: 3 or 0", text(main, R.id.mTvDialogues));
        assertEquals("Free AI pic-generate count: 1", text(main, R.id.mTvPicGenerate));
    }

    @Test
    public void moreLinksOpenTermsInAppAndOtherPagesOutside() {
        MainActivity main = toSettings(host);
        tap(host, main.findViewById(R.id.mMoreLayout));
        assertTrue(host.runUntil(() -> host.front() instanceof SettingsMoreActivity, 5000));
        Activity more = host.front();

        tap(host, more.findViewById(R.id.mTermsOfUseLayout));
        assertTrue(host.runUntil(() -> host.front() instanceof LoadWebContentActivity, 5000));
        WebView web = host.front().findViewById(R.id.mWebView);
        // The terms page opens in the app's own WebView, and the URL it loads is read from the
        // shadow.
        assertEquals("https://legal.example/terms", shadowOf(web).getLastLoadedUrl());
        // Calls back directly on the activity instead of tapping a view.
        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.front() == more, 5000));

        tap(host, more.findViewById(R.id.mCancelSubscriptionLayout));
        // The cancel row starts a screen in another app, so the intent is read from the queue
        // while the front screen stays on the More page.
        Intent play = nextForeignStart();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", play.getDataString());
        assertEquals(more, host.front());

        tap(host, more.findViewById(R.id.mImageBack));
        assertTrue(host.runUntil(() -> host.front() == main, 5000));

        tap(host, main.findViewById(R.id.mFeedbackLayout));
        Intent chooser = nextForeignStart();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("「TalkBae」 Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Android info: "));
        // The full mail text is passed as the failure message, so a mismatch shows what was sent.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains(" - 2.6.0 - 60\n"));

        tap(host, main.findViewById(R.id.mRateUsLayout));
        Intent market = nextForeignStart();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=ai.chatgpt.chatbot.open", market.getDataString());
        // Setting the package makes the intent open in the store app, not in any app that handles
        // the market scheme.
        assertEquals("com.android.vending", market.getPackage());

        tap(host, main.findViewById(R.id.mKeyboardLayout));
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextForeignStart().getAction());
    }

    /** The next start of another app's screen (left in the queue by AppHost). */
    private Intent nextForeignStart() {
        // Gives the tap's handler time to start its intent before the queue is read.
        host.run(300);
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call yields
        // the next intent not yet read.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an intent for another app", next);
        return next;
    }
}
