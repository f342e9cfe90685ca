package com.bellenor.sdk.domain.eventbus

/** Event Related To Posts */
sealed class PostEvent(eventType: Event.EventType) : Event(eventType, EventCategories.Post)
