// Stand-in for Firebase Analytics: under Robolectric the real one needs FirebaseApp's init provider and the
// google-services configuration and uploads to Google's servers; no outside host may be called here. Logs the
// event name to logcat and sends nothing outside the app.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name);
    }
}
