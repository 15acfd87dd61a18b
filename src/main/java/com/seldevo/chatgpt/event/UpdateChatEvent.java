/*
 * Posts a new event on the default EventBus; eventId is left at zero.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class UpdateChatEvent {

    public long eventId;

    public static void post() {
        UpdateChatEvent event = new UpdateChatEvent();
        EventBus.getDefault().post(event);
    }
}
