package com.bellenor.sdk.domain.eventbus

/** Event Related To Series */
sealed class LegacySeriesEvent(eventType: Event.EventType) : Event(eventType, EventCategories.Series)
