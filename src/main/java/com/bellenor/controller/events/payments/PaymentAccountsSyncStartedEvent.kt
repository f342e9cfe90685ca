/*
 * Event with no data, signalling that a payment accounts sync has started.
 */
package com.bellenor.controller.events.payments

import com.bellenor.sdk.domain.eventbus.Event

class PaymentAccountsSyncStartedEvent : Event(Event.EventType.PAYMENT_ACCOUNTS_SYNC_STARTED)
