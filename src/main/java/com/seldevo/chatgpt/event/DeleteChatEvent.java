/*
 * Posts a new event on the default EventBus; eventId is left at zero.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class DeleteChatEvent {

    public long eventId;

    public static void post() {
        DeleteChatEvent event = new DeleteChatEvent();
        EventBus.getDefault().post(event);
    }
}
