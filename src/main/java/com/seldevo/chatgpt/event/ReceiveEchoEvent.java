/*
 * Posts an event on the default EventBus that carries, in isReceiving, the boolean passed to post.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class ReceiveEchoEvent {
    public boolean isReceiving;

    public static void post(boolean isReceiving) {
        ReceiveEchoEvent event = new ReceiveEchoEvent();
        event.isReceiving = isReceiving;
        EventBus.getDefault().post(event);
    }
}
