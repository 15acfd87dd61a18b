/*
 * Posts an event holding the given picUrl string on the default EventBus, storing the string
 * without checks.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class UpdateGirlPicEvent {

    public String mPicUrl;

    public static void post(String picUrl) {
        UpdateGirlPicEvent event = new UpdateGirlPicEvent();
        event.mPicUrl = picUrl;
        EventBus.getDefault().post(event);
    }
}
