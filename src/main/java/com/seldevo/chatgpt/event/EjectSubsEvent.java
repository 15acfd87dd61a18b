/*
 * Stores the given type in gotoType and posts the event on the default EventBus for subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class EjectSubsEvent {

    public int gotoType;

    public static void post(int type) {
        EjectSubsEvent event = new EjectSubsEvent();
        event.gotoType = type;
        EventBus.getDefault().post(event);
    }
}
