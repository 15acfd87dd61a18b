/*
 * Tracks app-wide activity state by registering itself for the lifecycle callbacks of every
 * activity in the Application. It keeps a static list of activities that have been created but not
 * yet destroyed. It also counts activities that have started but not stopped, and uses that count
 * to flip a foreground flag. init must be called with the Application before getInstance returns
 * anything but null; later init calls are ignored. mAppStatus is a caller-managed value that
 * starts at -1.
 */
package com.seldevo.chatgpt.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppStatusManager implements Application.ActivityLifecycleCallbacks {

    /**
     * The list is public and static, and it is created lazily on the first activity creation, so
     * it is null until then.
     */
    public static List<Activity> mActivityList;
    private Application mApplication;
    private static AppStatusManager mAppStatusManager;
    public int mAppStatus = -1;
    /**
     * Counts activities started minus activities stopped. For example, A starts (1), B starts (2),
     * A stops (1): the app is still in the foreground, and it goes to the background only when the
     * count reaches 0.
     */
    private int mActiveCount;
    private boolean mIsForeground;
    private long mBackstageTime = 0L;

    private AppStatusManager(Application application) {
        mApplication = application;
        mApplication.registerActivityLifecycleCallbacks(this);
    }

    public static void init(Application application) {
        if (mAppStatusManager == null) {
            mAppStatusManager = new AppStatusManager(application);
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static AppStatusManager getInstance() {
        return mAppStatusManager;
    }

    public int getAppStatus() {
        return mAppStatus;
    }

    public void setAppStatus(int mAppStatus) {
        this.mAppStatus = mAppStatus;
    }

    public boolean isForeground() {
        return mIsForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (null == mActivityList) {
            mActivityList = new ArrayList<>();
        }
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mActiveCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag becomes true on any resume. It becomes false only in onActivityStopped, when
        // the started count drops to zero.
        mIsForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActiveCount--;
        if (mActiveCount == 0) {
            mIsForeground = false;
            //进入后台
            mBackstageTime = System.currentTimeMillis();
            L.d("XXX", "------------ >>> app 进入后台");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (null != mActivityList) {
            mActivityList.remove(activity);
        }
    }
}
