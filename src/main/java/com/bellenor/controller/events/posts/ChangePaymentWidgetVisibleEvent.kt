/*
 * Bus event of type POST_PAYMENT_WIDGET_SETTING_CHANGED that carries one payment id as a read-only
 * string.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

class ChangePaymentWidgetVisibleEvent(paymentId: String) :
    Event(Event.EventType.POST_PAYMENT_WIDGET_SETTING_CHANGED) {
    val paymentId: String = paymentId
}
