/*
 * Posts a new event with no data set on the default EventBus for its subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class UnsubscribedEvent {

    public long eventId;

    public static void post() {
        UnsubscribedEvent event = new UnsubscribedEvent();
        EventBus.getDefault().post(event);
    }
}
