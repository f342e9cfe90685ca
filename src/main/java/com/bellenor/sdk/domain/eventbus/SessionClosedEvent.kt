package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Session Has Been Closed */
class SessionClosedEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Session)
