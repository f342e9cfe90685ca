package com.bellenor.controller.events.activities

import com.bellenor.sdk.domain.eventbus.Event

/**
 * Event indicating that business has started to synchronize activities.
 */
class ActivitiesSyncStartedEvent
/**
 * Initialize a new event
 *
 * @param isNewerActivities Indicates whether newer activities will be read from the server.
 */
    (
    /**
     * Indicates whether newer activities will be read from the server.
     */
    val isNewerActivities: Boolean
) : Event(Event.EventType.ACTIVITIES_SYNC_STARTED)
