package com.seldevo.chatgpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
