package com.bellenor.controller.events.activities

import com.bellenor.sdk.domain.eventbus.Event

/**
 * EVENT triggered when a new activity is received.
 */
class NewActivityEvent
/**
 * Initialize a new NewActivity event
 *
 * @param activityId new activity found.
 */
    (
    /**
     * @return the new activity id
     */
    val activityId: Long
) : Event(Event.EventType.NEW_ACTIVITY)
