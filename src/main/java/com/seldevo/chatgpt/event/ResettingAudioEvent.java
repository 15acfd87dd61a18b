/*
 * Posts a new event with no data set on the default EventBus for its subscribers.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class ResettingAudioEvent {

    public long eventId;

    public static void post() {
        ResettingAudioEvent event = new ResettingAudioEvent();
        EventBus.getDefault().post(event);
    }
}
