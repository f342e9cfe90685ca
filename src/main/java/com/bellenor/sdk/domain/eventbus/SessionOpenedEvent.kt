package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Session Has Been Opened */
class SessionOpenedEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Session)
