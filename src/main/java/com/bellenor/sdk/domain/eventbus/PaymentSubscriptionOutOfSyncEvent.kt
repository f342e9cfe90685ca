package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** The Payment Status Of A Subscription Requires Refreshing */
class PaymentSubscriptionOutOfSyncEvent(val subscriptionId: String) : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Payment)
