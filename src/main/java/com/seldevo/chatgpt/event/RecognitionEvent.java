/*
 * Delivers a result string to subscribers by posting a new event holding it on the default
 * EventBus.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class RecognitionEvent {

    public String mResult;

    public static void post(String result) {
        RecognitionEvent event = new RecognitionEvent();
        event.mResult = result;
        EventBus.getDefault().post(event);
    }
}
