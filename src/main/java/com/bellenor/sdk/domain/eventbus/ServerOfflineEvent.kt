package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Server Is Down -> Client Can't Talk To It At All */
class ServerOfflineEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Server)
