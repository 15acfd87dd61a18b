/*
 * Copies the two int arguments into a new event's fields and posts it on the default EventBus for
 * its registered subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class CanvasStatusEvent {

    public int mStatus;

    public int mIntoType;

    public static void post(int status, int intoType) {
        CanvasStatusEvent event = new CanvasStatusEvent();
        event.mStatus = status;
        event.mIntoType = intoType;
        EventBus.getDefault().post(event);
    }
}
