/*
 * Wraps one EventBusEvent and a selector, so one Function0 class can stand in for four different
 * no-argument callbacks. invoke passes the stored event to the FloatingWidgetViewModel$refresh$1$1
 * method that kind picks and returns that method's result unchanged.
 */
package com.bellenor.vm;

import com.bellenor.sdk.util.eventbus.EventBusEvent;

import kotlin.jvm.functions.Function0;

/**
 * Calls one of the refresh lambdas on {@code event}, chosen by {@code kind}.
 */
public final class EventBusEventRefreshFunction implements Function0 {
    public final int kind;
    public final EventBusEvent event;

    public EventBusEventRefreshFunction(EventBusEvent eventBusEvent, int kind) {
        this.kind = kind;
        this.event = eventBusEvent;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        EventBusEvent event = this.event;
        switch (kind) {
            case 0:
                return FloatingWidgetViewModel$refresh$1$1.describeCampaignTodoRefresh(event);
            case 1:
                return FloatingWidgetViewModel$refresh$1$1.describePaymentTodoRefresh(event);
            case 2:
                return FloatingWidgetViewModel$refresh$1$1.describeGroupTodoRefresh(event);
            // Every kind other than 0, 1 or 2, including negatives, lands here, so kind 7 calls
            // describeRefresh.
            default:
                return FloatingWidgetViewModel$refresh$1$1.describeRefresh(event);
        }
    }
}
