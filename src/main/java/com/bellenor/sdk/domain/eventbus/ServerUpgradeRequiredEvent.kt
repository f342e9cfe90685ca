package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** Notification That Server Requires Upgrade */
class ServerUpgradeRequiredEvent : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Server)
