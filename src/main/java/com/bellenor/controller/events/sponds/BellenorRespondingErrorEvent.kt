package com.bellenor.controller.events.sponds

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.eventbus.Event

/**
 * Pairs the gid of the bellenor being answered with the error that stopped it.
 */
class BellenorRespondingErrorEvent(bellenorGid: String, val error: BellenorError) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_RESPONDING_ERROR, bellenorGid)
