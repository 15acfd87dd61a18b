/*
 * Posts a new event with no data set on the default EventBus for subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class UpdateConsumeEvent {

    public long eventId;

    public static void post() {
        UpdateConsumeEvent event = new UpdateConsumeEvent();
        EventBus.getDefault().post(event);
    }
}
