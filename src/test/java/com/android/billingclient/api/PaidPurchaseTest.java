/*
 * Robolectric tests of a paid purchase. Each test opens settings and then the subscription page
 * through SubsTest helpers, puts a Purchase built from JSON into BillingClient.nextFlowPurchase,
 * taps the buy button and runs the looper until the app reacts. The first test checks that an
 * annual subscription is acknowledged, saved to preferences and shown as subscribed in settings.
 * The second checks that a usage pack is posted to the backend as an order and that the refusal
 * leaves nothing granted. tearDown resets the static billing and subscription state, so a purchase
 * from one test does not carry into the next.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldevo.chatgpt.AppHost;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.SubsTest;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.SubsActivity;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.SubscribeUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServers;

/**
 * The paid path of a subscription, made paid only here among the tests: the billing stand-in's next flow buys a product.
 * This class sits in the stand-in's package to reach its package-private OWNED and nextFlowPurchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidPurchaseTest {

    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        SubsTest.secondStart(2, 1);
    }

    @After
    public void tearDown() {
        // Walks the stack from the top down, so activities started later are destroyed before
        // those below them, and skips any the test already destroyed.
        for (int i = host.mStack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = host.mStack.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // These BillingClient fields are static; left set, a queued purchase or an owned product
        // would reach the next test.
        BillingClient.nextFlowPurchase = null;
        BillingClient.OWNED.clear();
        SubscribeUtil.setSubsStatus(false);
        SubscribeUtil.saveSubsToken("");
    }

    /**
     * Builds the JSON that the Purchase constructor parses: state PURCHASED and acknowledged
     * false, so the app's acknowledge step shows through isAcknowledged.
     */
    private static Purchase purchase(String productId, String token, long time) throws Exception {
        return new Purchase(new JSONObject().put("productId", productId).put("packageName", "ai.chatgpt.chatbot.open")
                .put("purchaseToken", token).put("purchaseTime", time)
                .put("purchaseState", Purchase.PurchaseState.PURCHASED).put("acknowledged", false).toString(), "sig");
    }

    @Test
    public void boughtSubscriptionIsStoredClosesThePageAndShowsInSettings() throws Exception {
        MainActivity main = SubsTest.toSettings(host);
        SubsActivity subs = SubsTest.openSubs(host, main);
        // The time is taken once so that the purchase and the expected expiry date start from the
        // same instant.
        long time = System.currentTimeMillis();
        Purchase annual = purchase("chatgpt_subs_annual", "token-annual-1", time);
        BillingClient.nextFlowPurchase = annual;

        SubsTest.tap(host, subs.findViewById(R.id.mBtnSubs));
        // runUntil also brings back the activity below a finishing one, so the front returning to
        // main means the page closed.
        assertTrue("page closes after the purchase", host.runUntil(() -> host.front() == main, 10000));
        assertTrue(annual.isAcknowledged());
        assertTrue(SubscribeUtil.isSubscribe());
        assertEquals("token-annual-1", SPUtils.get(main, "SUBS_TOKEN", ""));
        assertEquals(1, (int) SPUtils.get(main, "SUBS_COUNT", 0));
        assertFalse((boolean) SPUtils.get(main, "NOVICE_GUIDE_QUESTION", true));

        // Settings: subscribed card, expiry one year after the purchase time.
        String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time + 365 * 24 * 60 * 60 * 1000L);
        // The expected date lies 365 days after the purchase: 365*24*60*60 is 31,536,000 as an
        // int, and only the final 1000L turns the product into a long, 31,536,000,000, which an
        // int could not hold.
        assertTrue(host.runUntil(() -> expiry.equals(SubsTest.text(main, R.id.mTvExpirationDate)), 5000));
        assertEquals("Already subscribed", SubsTest.text(main, R.id.mTvRenewNow));
        assertTrue(main.findViewById(R.id.mRenewNowLayout).isShown());
        assertFalse(main.findViewById(R.id.mSubsLayout).isShown());
        // The subscription is still in OWNED afterwards: it was acknowledged, not consumed.
        assertEquals(1, BillingClient.OWNED.size());
    }

    @Test
    public void boughtUsagePackIsSentToTheBackendWhichRefusesIt() throws Exception {
        MainActivity main = SubsTest.toSettings(host);
        SubsActivity subs = SubsTest.openSubs(host, main);
        SubsTest.tap(host, subs.findViewById(R.id.mTvSubsUsage));
        SubsTest.tap(host, subs.findViewById(R.id.m200DialoguesLayout));
        Purchase pack = purchase("chatgpt_goods_200", "token-pack-200", System.currentTimeMillis());
        BillingClient.nextFlowPurchase = pack;
        // orders is read live inside the runUntil lambda; before is taken ahead of the tap, so
        // only an order caused by this purchase passes the check.
        List<Map<String, String>> orders = StubServers.backend().orders();
        int before = orders.size();

        SubsTest.tap(host, subs.findViewById(R.id.mBtnSubs));
        assertTrue("insGoogleOrder sent", host.runUntil(() -> orders.size() > before, 10000));
        Map<String, String> order = orders.get(orders.size() - 1);
        assertEquals("token-pack-200", order.get("token"));
        assertEquals("chatgpt_goods_200", order.get("productId"));
        assertEquals(SubsTest.DEVICE, order.get("phoneId"));
        assertEquals("ai.chatgpt.chatbot.open", order.get("packageName"));

        // The backend refuses the order: nothing is consumed, no usage is granted, the page stays.
        host.run(1500);
        // After 1.5 s the pack is still in OWNED, meaning the app did not consume it.
        assertTrue(BillingClient.OWNED.contains(pack));
        assertEquals(subs, host.front());
        assertFalse((boolean) SPUtils.get(main, "PURCHASED_USAGE", false));
        assertFalse(SubscribeUtil.isSubscribe());
    }
}
