package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Session Has Been Destroyed */
class SessionDestroyedEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Session)
