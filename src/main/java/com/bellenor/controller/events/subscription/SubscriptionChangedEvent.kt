/*
 * Event on the bus, typed SUBSCRIPTION_CHANGED, that carries the gid of the subscription that
 * changed.
 */
package com.bellenor.controller.events.subscription

import com.bellenor.sdk.domain.eventbus.Event

class SubscriptionChangedEvent(
    val subscriptionGid: String
) : Event(Event.EventType.SUBSCRIPTION_CHANGED)
