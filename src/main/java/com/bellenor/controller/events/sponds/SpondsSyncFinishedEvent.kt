/*
 * Marks the end of a sponds sync as SPONDS_SYNC_FINISHED, passing the error, possibly null, to
 * ErrorEvent.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

class SpondsSyncFinishedEvent(error: BellenorError?) : ErrorEvent(Event.EventType.SPONDS_SYNC_FINISHED, error)
