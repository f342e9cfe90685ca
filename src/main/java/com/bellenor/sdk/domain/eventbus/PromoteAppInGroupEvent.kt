package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** State That App Should Be Promoted In Given Group */
class PromoteAppInGroupEvent(val groupId: String) : Event(
  type = Event.EventType.PROMOTE_APP_IN_GROUP,
  origin = EventBusEvent.Origin.SYSTEM,
  categories = arrayOf(EventCategories.Other)
)
