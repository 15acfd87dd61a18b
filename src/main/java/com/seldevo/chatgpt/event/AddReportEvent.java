/*
 * Posts an event carrying a position on the default EventBus through one static helper call.
 */
package com.seldevo.chatgpt.event;

import org.greenrobot.eventbus.EventBus;

public class AddReportEvent {

    public int mPosition;

    public static void post(int position) {
        AddReportEvent event = new AddReportEvent();
        event.mPosition = position;
        EventBus.getDefault().post(event);
    }
}
