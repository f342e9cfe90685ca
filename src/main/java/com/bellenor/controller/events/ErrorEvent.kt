package com.bellenor.controller.events

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.eventbus.Event

/**
 * Base for events that report a failure; error is null when no BellenorError is attached.
 */
abstract class ErrorEvent(type: Event.EventType, val error: BellenorError?) : Event(type)
