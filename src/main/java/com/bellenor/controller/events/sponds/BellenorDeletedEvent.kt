package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event

/**
 * isDeletedBySelf is passed through unchanged; bellenorGid may be null here.
 */
class BellenorDeletedEvent(bellenorGid: String?, val isDeletedBySelf: Boolean) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_DELETED, bellenorGid)
