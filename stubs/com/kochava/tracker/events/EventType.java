// Stand-in for the Kochava SDK's standard event types (com.kochava.tracker.events), not served.
package com.kochava.tracker.events;

public final class EventType {

    public static final EventType PURCHASE = new EventType("Purchase");

    private final String mName;

    private EventType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
