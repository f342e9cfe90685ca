package com.bellenor.sdk.domain.eventbus

/** Event Related To Sponds */
sealed class LegacyBellenorEvent(eventType: Event.EventType) : Event(eventType, EventCategories.Bellenor)
