package com.bellenor.controller.events.activities

import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.ErrorEvent
import com.bellenor.sdk.domain.eventbus.Event

/**
 * Event triggered when business has finished to synchronize activities.
 */
class ActivitiesSyncFinishedEvent(
    /**
     * Indicates whether the synchronization concerned newer activities.
     */
    val isNewerActivities: Boolean,
    error: BellenorError?
) : ErrorEvent(Event.EventType.ACTIVITIES_SYNC_FINISHED, error)
