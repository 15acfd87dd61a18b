/*
 * Posts a new event on the default EventBus; eventId is left at zero.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class UpdateHeadEvent {

    public long eventId;

    public static void post() {
        UpdateHeadEvent event = new UpdateHeadEvent();
        EventBus.getDefault().post(event);
    }
}
