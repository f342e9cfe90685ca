/*
 * Event of type BELLENOR_TASK_RESPONDING_ERROR reporting that responding to taskGid on one
 * bellenor failed with the given error.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.eventbus.Event

class BellenorTaskRespondingErrorEvent(bellenorGid: String, val taskGid: String, val error: BellenorError) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_TASK_RESPONDING_ERROR, bellenorGid)
