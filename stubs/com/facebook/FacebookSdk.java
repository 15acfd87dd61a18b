// Stand-in for the Facebook SDK (analytics): under Robolectric the real SDK needs its init provider and calls
// Facebook's servers at start, and no outside host may be called here. Only the members the app calls.
package com.facebook;

public final class FacebookSdk {

    private static boolean sDebug;

    private FacebookSdk() {
    }

    public static void setIsDebugEnabled(boolean enabled) {
        sDebug = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
