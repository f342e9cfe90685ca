/*
 * Bus event of type PROFILES_SYNC_FINISHED that passes its nullable BellenorError to ErrorEvent,
 * so subscribers read the outcome from there.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

public class ProfilesSyncFinishedEvent(error: BellenorError?) : ErrorEvent(Event.EventType.PROFILES_SYNC_FINISHED, error)
