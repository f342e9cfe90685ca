package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Event Related To Series */
sealed class SeriesEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Series)
