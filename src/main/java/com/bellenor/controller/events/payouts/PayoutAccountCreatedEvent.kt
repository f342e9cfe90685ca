/*
 * Event for one created payout account, built by fixing the type on BasePayoutAccountEvent.
 */
package com.bellenor.controller.events.payouts

import com.bellenor.sdk.domain.eventbus.Event

class PayoutAccountCreatedEvent(payoutAccountGid: String) :
    BasePayoutAccountEvent(Event.EventType.PAYOUT_ACCOUNT_CREATED, payoutAccountGid)
