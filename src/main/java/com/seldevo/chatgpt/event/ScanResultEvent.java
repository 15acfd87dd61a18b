/*
 * Posts an event carrying the given result string on the default EventBus for registered
 * subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class ScanResultEvent {

    public String mResult;

    public static void post(String result) {
        ScanResultEvent event = new ScanResultEvent();
        event.mResult = result;
        EventBus.getDefault().post(event);
    }
}
