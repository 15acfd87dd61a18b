// Stand-in for the Kochava attribution SDK's Tracker (com.kochava.tracker), an ad service that is not
// served: start only keeps the app GUID; nothing is sent outside the app.
package com.kochava.tracker;

import android.content.Context;

public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private String mAppGuid;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        mAppGuid = appGuid;
    }
}
