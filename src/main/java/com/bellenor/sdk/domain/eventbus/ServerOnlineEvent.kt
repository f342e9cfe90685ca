package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** The Server Is Online */
class ServerOnlineEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Server)
