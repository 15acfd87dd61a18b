/*
 * Reports the device brand, model and Android release from Build, and the app's version name and
 * code. The version lookups ask the package manager about this app's own package through the
 * context held in GlobalApp. When that lookup throws NameNotFoundException they fall back to the
 * compiled BuildConfig values.
 */
package com.seldevo.chatgpt.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.seldevo.chatgpt.BuildConfig;
import com.seldevo.chatgpt.GlobalApp;

/**
 * Device and app version facts for the feedback mail.
 */
public class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * From the package manager; BuildConfig when the package cannot be read.
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionName : BuildConfig.VERSION_NAME;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        // Same lookup as the version name, so both values come from the same source for a given
        // call.
        return info != null ? info.versionCode : BuildConfig.VERSION_CODE;
    }

    /**
     * GlobalApp.mContext must be set before the first call; a package that cannot be found gives
     * null rather than an exception.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return GlobalApp.mContext.getPackageManager().getPackageInfo(GlobalApp.mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
