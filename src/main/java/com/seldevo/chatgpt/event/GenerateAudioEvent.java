/*
 * Posts an event holding the given index on the default EventBus; post sets only mIndex, so
 * eventId stays zero.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class GenerateAudioEvent {

    public long eventId;

    public int mIndex;

    public static void post(int index) {
        GenerateAudioEvent event = new GenerateAudioEvent();
        event.mIndex = index;
        EventBus.getDefault().post(event);
    }
}
