// Stand-in for the Facebook SDK's app-event logger (see com.facebook.FacebookSdk): logs the event name to logcat
// and sends nothing outside the app.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.d("AppEventsLogger", eventName);
    }
}
