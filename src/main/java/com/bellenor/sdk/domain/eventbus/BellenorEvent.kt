package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/**
 * Every subclass is posted with SYSTEM origin under the Bellenor category.
 */
sealed class BellenorEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Bellenor)
