/*
 * Event with no data, signalling that the payment account collection as a whole changed.
 */
package com.bellenor.controller.events.payments

import com.bellenor.sdk.domain.eventbus.Event

class PaymentAccountsChangedEvent : Event(Event.EventType.PAYMENT_ACCOUNTS_CHANGED)
