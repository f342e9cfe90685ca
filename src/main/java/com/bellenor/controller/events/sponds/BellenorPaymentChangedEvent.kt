/*
 * Signals a payment change on one bellenor, and this event requires a non-null gid.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event

class BellenorPaymentChangedEvent(bellenorGid: String) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_PAYMENT_CHANGED, bellenorGid)
