/*
 * Event with no data, signalling that a payout accounts sync has started.
 */
package com.bellenor.controller.events.payouts

import com.bellenor.sdk.domain.eventbus.Event

class PayoutAccountsSyncStartedEvent : Event(Event.EventType.PAYOUT_ACCOUNTS_SYNC_STARTED)
