/*
 * Event of type SESSION_STATE_CHANGED carrying the new and previous session state, with an
 * optional error passed to ErrorEvent unchanged.
 */
package com.bellenor.controller.events.common

import com.bellenor.controller.engine.SessionState
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

class SessionStateChangedEvent(val newState: SessionState, val oldState: SessionState, error: BellenorError?) :
    ErrorEvent(Event.EventType.SESSION_STATE_CHANGED, error)
