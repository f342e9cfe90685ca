package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Server Is Currently Unavailable -> Client Can Only Talk To It Once It's Back Again */
class ServerUnavailableEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Server)
