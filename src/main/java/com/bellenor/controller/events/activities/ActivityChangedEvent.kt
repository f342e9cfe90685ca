package com.bellenor.controller.events.activities

import com.bellenor.sdk.domain.eventbus.Event

/**
 * EVENT triggered when an activity has changed
 */
class ActivityChangedEvent
/**
 * Initialize a new Activity changed event
 *
 * @param activityId the activity id that has changed
 */
    (
    /**
     * @return the activity id.
     */
    val activityId: Long
) : Event(Event.EventType.ACTIVITY_CHANGED)
