/*
 * Wraps one boolean flag in a new event and posts it on the default EventBus for subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class ChangeToolEvent {

    public boolean changed;

    public static void post(boolean changed) {
        ChangeToolEvent event = new ChangeToolEvent();
        event.changed = changed;
        EventBus.getDefault().post(event);
    }
}
