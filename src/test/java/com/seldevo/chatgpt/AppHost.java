package com.seldevo.chatgpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.SPUtils;

import java.lang.reflect.Field;

import stubserver.StubServers;

/**
 * The host's part that a device would do: the stand-in servers on this machine, the launcher started from the
 * manifest, the main looper run with time advancing, and every activity that the app starts brought up in turn.
 */
public class AppHost {

    public final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    /** Activities covered by another one (paused and stopped), and the intent each was started with. */
    private final List<ActivityController<? extends Activity>> mStopped = new ArrayList<>();
    private final java.util.Map<Activity, Intent> mIntents = new java.util.HashMap<>();

    public static void startServers() {
        if (System.getProperty("chat.backend.url") == null) {
            StubServers.start();
        }
    }

    /** A device past the guide, on app day 2, first use: the start lands on MainActivity with no offer over it. */
    public static void returningUser() {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "NEW_GUIDE", false);
        SPUtils.put(app, "SHOW_GUIDE", false);
        SPUtils.put(app, "USE_APP_DAY", 2);
        SPUtils.put(app, "TODAY_USE_COUNT", 1);
    }

    /** Statics of an earlier start live on in this JVM; a new process of the app starts without them. */
    public static void newProcess() {
        try {
            Field tags = AIToolsUtil.class.getDeclaredField("mInitTagComplete");
            tags.setAccessible(true);
            tags.setBoolean(null, false);
            // the file provider keeps the roots of the last test's files folder
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app from its launcher entry, as the home screen would. */
    public AppHost launch() {
        startServers();
        // A device has an id of its own; the app sends it as phoneId.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device-1");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent);
        return this;
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = frontController();
            if (below != null && mStopped.contains(below)) {
                below = null;
            }
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            mStack.add(controller);
            mIntents.put(controller.get(), intent);
            if (below != null) {
                below.stop();
                mStopped.add(below);
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and the app's own threads until the condition holds or the time is over. */
    public boolean runUntil(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStarts();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** Taps a report icon, then the report entry of the popup it opens. */
    public void report(View icon) {
        run(600);
        tap(icon);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (!popup.isShowing()) {
            throw new AssertionError("no report popup");
        }
        run(600);
        tap(popup.getContentView().findViewById(R.id.mReportLayout));
        run(300);
    }

    /** The row that a list shows at an adapter position, scrolled into view as a user would. */
    public View itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        if (!runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000)) {
            throw new AssertionError("no row at " + position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Brings up each activity that the app has asked for; intents for other apps are left for the caller. */
    public void followStarts() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            start(next);
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(mStack)) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                if (!mStopped.remove(c)) {
                    c.pause().stop();
                }
                c.destroy();
                mStack.remove(c);
                ActivityController<? extends Activity> top = frontController();
                if (top != null && mStopped.remove(top)) {
                    deliverResult(top.get(), c.get());
                    top.restart().resume();
                }
            }
        }
    }

    /** Hands the result of a finished activity to the one that started it for a result, as the system does. */
    private void deliverResult(Activity caller, Activity finished) {
        Intent request = mIntents.remove(finished);
        try {
            shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code: nothing to hand back
        }
    }

    private ActivityController<? extends Activity> frontController() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity a = mStack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return mStack.get(i);
            }
        }
        return null;
    }

    /** Ends every activity still there, as the end of the app's process would. */
    public void close() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = mStack.get(i);
            if (!c.get().isDestroyed()) {
                if (!mStopped.contains(c)) {
                    c.pause().stop();
                }
                c.destroy();
            }
        }
        mStack.clear();
        mStopped.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity in front. */
    public Activity front() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity a = mStack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /**
     * Taps a view as a finger would: lets pending layout run, scrolls the view into view as a user would, then refuses
     * a view that is not shown, not enabled, has no size, or lies wholly or partly outside its window or its parents.
     * Returns what the click did.
     */
    public static boolean tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = new Rect();
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0
                || !view.getGlobalVisibleRect(onScreen) || onScreen.width() != view.getWidth()
                || onScreen.height() != view.getHeight()) {
            throw new AssertionError("a finger can't tap " + name(view) + ": shown " + view.isShown() + ", enabled "
                    + view.isEnabled() + ", size " + view.getWidth() + "x" + view.getHeight() + ", on screen " + onScreen);
        }
        return view.performClick();
    }

    /** Swipes a finger from the right of a view to its left, through the window, and lets the view settle. */
    public static void swipeLeft(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f, from = at[0] + view.getWidth() * 0.9f, to = at[0] + view.getWidth() * 0.1f;
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noId) {
            return view.getClass().getSimpleName();
        }
    }

    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
