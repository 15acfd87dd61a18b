/*
 * Carries one boolean flag to subscribers by building this event and posting it on the default
 * EventBus.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class KeyboardStatusEvent {

    public boolean mEject;


    public static void post(boolean eject) {
        KeyboardStatusEvent event = new KeyboardStatusEvent();
        event.mEject = eject;
        EventBus.getDefault().post(event);
    }
}
