/*
 * Error event of type LOGIN_FAILED that passes a BellenorError, which may be null, to ErrorEvent.
 */
package com.bellenor.controller.events.common

import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

class LoginFailedEvent(error: BellenorError?) : ErrorEvent(Event.EventType.LOGIN_FAILED, error)
