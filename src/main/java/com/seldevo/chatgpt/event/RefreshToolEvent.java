/*
 * Posts a new event with no data set on the default EventBus for its subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class RefreshToolEvent {

    public long eventId;

    public static void post() {
        RefreshToolEvent event = new RefreshToolEvent();
        EventBus.getDefault().post(event);
    }
}
