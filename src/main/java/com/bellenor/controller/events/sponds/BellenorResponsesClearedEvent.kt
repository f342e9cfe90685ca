package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.EventCategories

/**
 * Extends Event directly, yet sets the Bellenor category as the bellenor events do.
 */
class BellenorResponsesClearedEvent(val bellenorGid: String) : Event(Event.EventType.BELLENOR_RESPONSES_CLEARED, EventCategories.Bellenor)
