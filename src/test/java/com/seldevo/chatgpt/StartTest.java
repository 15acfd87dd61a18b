/*
 * Launches the app through AppHost from a reset process and checks where startup lands: the
 * new-user guide, the main screen, the network-issue screen or a paywall. The outcome depends on
 * SPUtils flags, connectivity and the launch count. Helpers pick activities from the host's stack
 * by exact class, switch the shadow ConnectivityManager on and off, and count the backend's logged
 * events. Counts are taken before an action, so each check is on the increase. One test also
 * builds every activity the package declares, each with the same picture extras, and collects all
 * failures before asserting.
 */
package com.seldevo.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.ui.DiscountSubsActivity;
import com.seldevo.chatgpt.ui.MainActivity;
import com.seldevo.chatgpt.ui.NetworkIssueActivity;
import com.seldevo.chatgpt.ui.NewGuideActivity;
import com.seldevo.chatgpt.ui.SplashActivity;
import com.seldevo.chatgpt.ui.SubsActivity;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServers;

/** Start of the app: splash routing, the new-user guide, the network-issue screen, the launch paywall. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Statics of the last test's app live on in this JVM; a new process starts without them. */
    @Before
    public void newProcess() {
        AppHost.newProcess();
    }

    /**
     * Exact class match, so a subclass of cls in front does not count.
     */
    private static boolean isFront(AppHost host, Class<? extends Activity> cls) {
        return host.front() != null && host.front().getClass() == cls;
    }

    private static <T extends Activity> T find(AppHost host, Class<T> cls) {
        // Walks the stack from its top, the last index, downward and returns the topmost
        // unfinished activity of exactly that class, or null.
        for (int i = host.mStack.size() - 1; i >= 0; i--) {
            Activity a = host.mStack.get(i).get();
            if (a.getClass() == cls && !a.isFinishing()) return cls.cast(a);
        }
        return null;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A TYPE_WIFI network marked available, whose detailed and plain states are both connected
        // or both disconnected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static int logCount(String eventId) {
        // startServers is called first, so the backend exists whatever the caller did before.
        AppHost.startServers();
        int n = 0;
        for (Map<String, String> log : StubServers.backend().logs()) {
            if (eventId.equals(log.get("eventId"))) n++;
        }
        return n;
    }

    /** The guide started from a first launch, with its pictures loaded. */
    private NewGuideActivity startGuide(AppHost host) {
        host.launch();
        // Reached only when NEW_GUIDE has not been set false, which the tests that skip the guide
        // do.
        assertTrue(host.runUntil(() -> isFront(host, NewGuideActivity.class), 20000));
        NewGuideActivity guide = (NewGuideActivity) host.front();
        RecyclerView pics = guide.findViewById(R.id.mRvPics);
        // Both the adapter count and the bound children must be non-zero, so the pictures are on
        // screen, not just loaded.
        assertTrue(host.runUntil(() -> pics.getAdapter().getItemCount() > 0 && pics.getChildCount() > 0, 10000));
        return guide;
    }

    @Test
    public void j1_firstStartShowsGuide_laterStartShowsMainWithBackendTools() {
        // Counted before the guide starts, so the later wait needs a loadPage log from this
        // launch.
        int loadPages = logCount("loadPage");
        AppHost guideHost = new AppHost();
        NewGuideActivity guide = startGuide(guideHost);
        // the 5 pictures of getGuidPics: url + urlSLT in the grid, one card a picture on the role page
        assertEquals(10, ((RecyclerView) guide.findViewById(R.id.mRvGirlPics)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) guide.findViewById(R.id.mRvPics)).getAdapter().getItemCount());
        assertTrue((Boolean) SPUtils.get(app, "NOVICE_GUIDE_QUESTION", false));
        assertTrue(guideHost.runUntil(() -> logCount("loadPage") > loadPages, 5000));

        // a later start with the guide done goes to the main screen, whose tools tab lists the backend's tools
        SPUtils.put(app, "NEW_GUIDE", false);
        AppHost host = new AppHost().launch();
        assertTrue(host.runUntil(() -> find(host, MainActivity.class) != null, 20000));
        MainActivity main = find(host, MainActivity.class);
        // Checked on the chat tab first, then again after switching to the tools tab, so both open
        // states are readable.
        assertTabBarReadable(main, R.id.mTvTabAIChat);
        AppHost.tap(main.findViewById(R.id.mRbTabAITools));
        assertTabBarReadable(main, R.id.mTvTabAITools);
        View root = main.getWindow().getDecorView();
        assertTrue(host.runUntil(() -> AppHost.visibleTexts(root).contains("Universal mode"), 10000));
        List<String> others = Arrays.asList("GPT-4", "Homework helper", "Email writer", "Work partner", "Brain trust",
                "Story teller", "Virtual friend");
        // At least one tool besides Universal mode must show; which ones depends on what fits on
        // screen.
        assertTrue(AppHost.visibleTexts(root).stream().anyMatch(others::contains));
    }

    /** Each tab's word shows at no less than its text size on the bar, and the open tab's word stands apart from the bar and the others. */
    private static void assertTabBarReadable(MainActivity main, int openLabel) {
        // The bar's colour is the CardView's default card background colour; the open label's
        // colour must differ from it.
        int bar = ((CardView) main.findViewById(R.id.mBomTabLayout)).getCardBackgroundColor().getDefaultColor();
        int open = ((TextView) main.findViewById(openLabel)).getCurrentTextColor();
        assertNotEquals(bar, open);
        for (int id : new int[]{R.id.mTvTabAITools, R.id.mTvTabCanvas, R.id.mTvTabAIChat, R.id.mTvTabSettings}) {
            TextView label = main.findViewById(id);
            assertTrue(label.isShown());
            // The space inside the paddings must hold the text size: a 40-pixel label with 6 top
            // and 6 bottom padding fits text up to 28 pixels.
            assertTrue(label.getText() + " is cut", label.getHeight() - label.getTotalPaddingTop()
                    - label.getTotalPaddingBottom() >= label.getTextSize());
            if (id != openLabel) {
                assertNotEquals(bar, label.getCurrentTextColor());
                assertNotEquals(open, label.getCurrentTextColor());
            }
        }
    }

    @Test
    public void j2_guidePickRoleAndNextOpensMainWithThatRole() {
        AppHost host = new AppHost();
        NewGuideActivity guide = startGuide(host);
        RecyclerView pics = guide.findViewById(R.id.mRvPics);
        // the second picture (guide_2, templateId of "Work partner") is scrolled to and picked, then Next
        AppHost.tap(host.itemAt(pics, 1));
        // A short run lets the pick register before Next is tapped.
        host.run(100);
        AppHost.tap(guide.findViewById(R.id.mBtnNext));
        assertTrue(host.runUntil(() -> find(host, MainActivity.class) != null, 10000));
        // Either finishing or already destroyed counts as the guide having closed.
        assertTrue(guide.isFinishing() || guide.isDestroyed());
        assertFalse((Boolean) SPUtils.get(app, "NEW_GUIDE", true));
        assertNotNull(AIToolsUtil.getSelectTool());
        // The selected tool is checked by id and by English title.
        assertEquals("642a7b87e71e9a2cb5169fc5", AIToolsUtil.getSelectTool().id);
        assertEquals("Work partner", AIToolsUtil.getSelectTool().title_en);
    }

    @Test
    public void j2_backOnTheGuidesFirstPageEndsTheGuide() {
        AppHost host = new AppHost();
        NewGuideActivity guide = startGuide(host);
        // One fragment in the guide's manager means it is on its first page.
        assertEquals(1, guide.getSupportFragmentManager().getFragments().size());
        AppHost.tap(top(guide).getView().findViewById(R.id.mTvBack));
        assertTrue(guide.isFinishing());
    }

    private static Fragment top(FragmentActivity a) {
        List<Fragment> list = a.getSupportFragmentManager().getFragments();
        // Throws on an empty list, so the activity must hold at least one fragment.
        return list.get(list.size() - 1);
    }

    @Test
    public void j3_offlineStartShowsNetworkIssue_retryNeedsNetworkThenRestartsSplash() {
        // Past the guide, so being offline is the only thing keeping the launch from the main
        // screen.
        SPUtils.put(app, "NEW_GUIDE", false);
        setOnline(false);
        AppHost host = new AppHost().launch();
        assertTrue(host.runUntil(() -> isFront(host, NetworkIssueActivity.class), 20000));
        assertNull(find(host, MainActivity.class));
        Activity issue = host.front();

        // Reset so the toast read below comes from the tap made while offline.
        ShadowToast.reset();
        AppHost.tap(issue.findViewById(R.id.mBtnBackHome));
        host.run(100);
        assertEquals(app.getString(R.string.NoNetwork), ShadowToast.getTextOfLatestToast());
        assertFalse(issue.isFinishing());

        // Back online, the same button finishes the issue screen, and a new splash runs on to the
        // main screen.
        setOnline(true);
        AppHost.tap(issue.findViewById(R.id.mBtnBackHome));
        assertTrue(issue.isFinishing());
        assertTrue(host.runUntil(() -> find(host, SplashActivity.class) != null, 5000));
        assertTrue(host.runUntil(() -> find(host, MainActivity.class) != null, 20000));
    }

    /** The launcher brings the running app to the front: the new splash closes and the main screen stays in front. */
    @Test
    public void relaunchFromTheLauncherKeepsTheRunningMainScreen() {
        AppHost.returningUser();
        AppHost host = new AppHost().launch();
        assertTrue(host.runUntil(() -> isFront(host, MainActivity.class), 20000));
        Activity main = host.front();
        Intent again = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // host.start returns the new splash, which must already be finishing right after it
        // starts.
        assertTrue(host.start(again).isFinishing());
        // Expected false: over 4000 the front never changes from the main screen.
        assertFalse(host.runUntil(() -> host.front() != main, 4000));
    }

    @Test
    public void j4_day1FirstLaunchOpensPaywall_secondLaunchOpensDiscount() {
        SPUtils.put(app, "NEW_GUIDE", false);
        // GlobalApp.onCreate counted this launch: day 1, first use today
        assertEquals(1, (int) SPUtils.get(app, "USE_APP_DAY", 0));
        assertEquals(1, (int) SPUtils.get(app, "TODAY_USE_COUNT", 0));
        AppHost first = new AppHost().launch();
        assertTrue(first.runUntil(() -> isFront(first, SubsActivity.class), 20000));
        assertNotNull(find(first, MainActivity.class));
        // The paywall must open over the main screen with a GOTO_TYPE of 100; -1 would show that
        // the extra is absent.
        assertEquals(100, first.front().getIntent().getIntExtra("GOTO_TYPE", -1));
        assertTrue((Boolean) SPUtils.get(app, "FIRST_EJECT_SUBS", false));

        // the process ends and the app is started again the same day
        first.close();
        // Counted before the relaunch, so the later wait needs a new 2thStartDiscount log.
        int discounts = logCount("2thStartDiscount");
        ((GlobalApp) RuntimeEnvironment.getApplication()).onCreate();
        // Calling onCreate again on the same application counts a second use on the same day:
        // TODAY_USE_COUNT goes from 1 to 2.
        assertEquals(2, (int) SPUtils.get(app, "TODAY_USE_COUNT", 0));
        AppHost second = new AppHost().launch();
        assertTrue(second.runUntil(() -> isFront(second, DiscountSubsActivity.class), 20000));
        assertNotNull(find(second, MainActivity.class));
        assertTrue(second.runUntil(() -> logCount("2thStartDiscount") > discounts, 5000));
    }

    /** Issue 6: every declared activity inflates its layout and resources and shows. */
    @Test
    public void everyDeclaredActivityCanBeShown() throws Exception {
        SPUtils.put(app, "NEW_GUIDE", false);
        AppHost host = new AppHost().launch();
        assertTrue(host.runUntil(() -> find(host, MainActivity.class) != null, 20000));
        // Reads the activities the package declares; at least 20 are expected.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue(activities.length >= 20);
        // what the callers always hand over: a picture path (crop, scan) and the canvas pictures (preview)
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG in memory, written to the cache directory and also set as the canvas preview
        // in Base64 without line wraps.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File pic = new File(app.getCacheDir(), "pic.png");
        Files.write(pic.toPath(), png.toByteArray());
        CanvasAIUtil.setPreviewBase64Pic(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), 0);
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                // Every activity gets the same CROP_PATH extra, whether or not it reads it.
                Intent intent = new Intent(app, cls).putExtra("CROP_PATH", pic.getAbsolutePath());
                // setup runs create, start, resume and visible; the host then runs 50 so that
                // posted work can run.
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                host.run(50);
                View content = a.findViewById(android.R.id.content);
                // An empty content frame counts as a failure, the same as a thrown error.
                if (content == null || ((ViewGroup) content).getChildCount() == 0) failures.add(info.name + ": no content");
            } catch (Throwable e) {
                failures.add(info.name + ": " + e);
            }
        }
        // All failures are joined one per line into the assert message.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
