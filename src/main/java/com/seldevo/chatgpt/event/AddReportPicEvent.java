/*
 * Posts a fresh event on the default EventBus; post never sets the position, so it stays zero.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class AddReportPicEvent {

    public int mPosition;

    public static void post() {
        AddReportPicEvent event = new AddReportPicEvent();
        EventBus.getDefault().post(event);
    }
}
