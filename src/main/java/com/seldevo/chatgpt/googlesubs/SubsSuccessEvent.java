/*
 * Posts an event carrying an order string on the default EventBus; post never sets isSubs, so it
 * stays false.
 */
package com.seldevo.chatgpt.googlesubs;

import org.greenrobot.eventbus.EventBus;

public class SubsSuccessEvent {

    public boolean isSubs;

    public String mOrderId;

    public static void post(String order) {
        SubsSuccessEvent event = new SubsSuccessEvent();
        event.mOrderId = order;

        EventBus.getDefault().post(event);
    }
}
