package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/**
 * Not a BellenorEvent: posted with SYSTEM origin under the Settings category.
 */
class TimeZoneChangedEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Settings)
