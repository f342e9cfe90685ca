package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

/**
 * Event triggered to promote the app in a group.
 */
class PromoteAppInGroupEvent constructor(val groupGid: String?) : Event(Event.EventType.PROMOTE_APP_IN_GROUP)
