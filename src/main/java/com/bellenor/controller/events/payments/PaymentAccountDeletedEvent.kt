/*
 * Event for one deleted payment account that fixes the event type; its payout-named constructor
 * parameters fill the inherited payment account fields.
 */
package com.bellenor.controller.events.payments

import com.bellenor.sdk.domain.eventbus.Event

class PaymentAccountDeletedEvent(payoutAccountId: Long, payoutAccountGid: String) :
    BasePaymentAccountEvent(
        Event.EventType.PAYMENT_ACCOUNT_DELETED,
        payoutAccountId,
        payoutAccountGid
    )
