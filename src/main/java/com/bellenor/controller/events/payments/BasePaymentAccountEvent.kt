/*
 * Open base for payment account events, carrying a numeric id and a string gid beside the event
 * type.
 */
package com.bellenor.controller.events.payments

import com.bellenor.sdk.domain.eventbus.Event

open class BasePaymentAccountEvent(
    type: Event.EventType,
    val paymentAccountId: Long,
    val paymentAccountGid: String,
) :
    Event(type)
