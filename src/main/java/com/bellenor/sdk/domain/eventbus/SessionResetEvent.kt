package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Session Has Been Reset */
class SessionResetEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Session)
