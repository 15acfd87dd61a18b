/*
 * Posts a new event on the default EventBus; post is protected, so only this package and
 * subclasses call it.
 */
package com.seldevo.chatgpt.googlesubs;

import org.greenrobot.eventbus.EventBus;

public class CancelSubsEvent {

    public int eventId;

    protected static void post() {
        CancelSubsEvent event = new CancelSubsEvent();
        EventBus.getDefault().post(event);
    }
}
