/*
 * Event for one created payment account that fixes the event type; its payout-named constructor
 * parameters fill the inherited payment account fields.
 */
package com.bellenor.controller.events.payments

import com.bellenor.sdk.domain.eventbus.Event

class PaymentAccountCreatedEvent(payoutAccountId: Long, payoutAccountGid: String) :
    BasePaymentAccountEvent(
        Event.EventType.PAYMENT_ACCOUNT_CREATED,
        payoutAccountId,
        payoutAccountGid
    )
