/*
 * Event for one changed payment account that fixes the event type; its payout-named constructor
 * parameters fill the inherited payment account fields.
 */
package com.bellenor.controller.events.payments

import com.bellenor.sdk.domain.eventbus.Event

class PaymentAccountChangedEvent(payoutAccountId: Long, payoutAccountGid: String) :
    BasePaymentAccountEvent(
        Event.EventType.PAYMENT_ACCOUNT_CHANGED,
        payoutAccountId,
        payoutAccountGid
    )
