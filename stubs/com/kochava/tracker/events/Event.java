// Stand-in for the Kochava SDK's Event builder (com.kochava.tracker.events), not served: collects the
// event's values; send() only writes them to the log, nothing leaves the app.
package com.kochava.tracker.events;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {

    private final EventType mType;
    private final Map<String, Object> mData = new LinkedHashMap<>();

    private Event(EventType type) {
        mType = type;
    }

    public static Event buildWithEventType(EventType type) {
        return new Event(type);
    }

    public Event setName(String name) {
        mData.put("name", name);
        return this;
    }

    public Event setPrice(double price) {
        mData.put("price", price);
        return this;
    }

    public Event setCurrency(String currency) {
        mData.put("currency", currency);
        return this;
    }

    public Event setCustomStringValue(String key, String value) {
        mData.put(key, value);
        return this;
    }

    public Event setCustomNumberValue(String key, double value) {
        mData.put(key, value);
        return this;
    }

    public void send() {
        Log.d("Kochava", mType.getName() + " " + mData);
    }
}
