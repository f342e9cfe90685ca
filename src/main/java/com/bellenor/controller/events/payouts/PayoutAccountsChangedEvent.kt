/*
 * Event with no data, signalling that the payout account collection as a whole changed.
 */
package com.bellenor.controller.events.payouts

import com.bellenor.sdk.domain.eventbus.Event

class PayoutAccountsChangedEvent : Event(Event.EventType.PAYOUT_ACCOUNTS_CHANGED)
