// Stand-in for the Facebook SDK's logging behaviours (see FacebookSdk): only the member the app calls.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
