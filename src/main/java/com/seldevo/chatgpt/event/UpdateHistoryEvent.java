/*
 * Posts a new event with no data set on the default EventBus for subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class UpdateHistoryEvent {

    public long eventId;

    public static void post() {
        UpdateHistoryEvent event = new UpdateHistoryEvent();
        EventBus.getDefault().post(event);
    }
}
