/*
 * Posts a new SendEchoEvent on the default EventBus; post never sets eventId, so it stays 0.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class SendEchoEvent {
    public long eventId;

    public static void post() {
        SendEchoEvent event = new SendEchoEvent();
        EventBus.getDefault().post(event);
    }
}
