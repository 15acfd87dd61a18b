/*
 * Posts a new event on the default EventBus, with no field set, when called.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class PinEvent {

    public long eventId;

    public static void post() {
        PinEvent event = new PinEvent();
        EventBus.getDefault().post(event);
    }
}
