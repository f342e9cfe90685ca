package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event

/**
 * bellenorGid may be null here and goes to the base unchanged.
 */
class BellenorWithoutHostEvent(bellenorGid: String?) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_WITHOUT_HOST, bellenorGid)
