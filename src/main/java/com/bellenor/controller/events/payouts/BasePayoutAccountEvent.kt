/*
 * Open base for payout account events, which carry only a string gid and no numeric id.
 */
package com.bellenor.controller.events.payouts

import com.bellenor.sdk.domain.eventbus.Event

open class BasePayoutAccountEvent(
    type: Event.EventType,
    val payoutAccountGid: String,
) :
    Event(type)
