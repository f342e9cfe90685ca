/*
 * Event for the end of a group favorites sync, carrying an error that may be null.
 */
package com.bellenor.controller.events.favorites

import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

class GroupFavoritesSyncFinishedEvent(error: BellenorError?) : ErrorEvent(Event.EventType.GROUP_FAVORITES_SYNC_FINISHED, error)
