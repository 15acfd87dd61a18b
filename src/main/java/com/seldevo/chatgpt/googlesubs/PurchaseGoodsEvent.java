/*
 * Wraps a purchase order id in an event and broadcasts it on the default EventBus.
 */
package com.seldevo.chatgpt.googlesubs;

import org.greenrobot.eventbus.EventBus;

public class PurchaseGoodsEvent {

    public long eventId;

    public String mOrderId;

    /**
     * eventId is left at its default zero; only the order id is set.
     */
    public static void post(String order) {
        PurchaseGoodsEvent event = new PurchaseGoodsEvent();
        event.mOrderId = order;
        EventBus.getDefault().post(event);
    }
}
