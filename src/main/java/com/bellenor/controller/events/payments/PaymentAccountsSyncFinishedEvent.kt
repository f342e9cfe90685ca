/*
 * Event marking the end of a payment accounts sync; the error, which may be null, is passed on to
 * ErrorEvent.
 */
package com.bellenor.controller.events.payments

import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

class PaymentAccountsSyncFinishedEvent(error: BellenorError?) :
    ErrorEvent(Event.EventType.PAYMENT_ACCOUNTS_SYNC_FINISHED, error)
