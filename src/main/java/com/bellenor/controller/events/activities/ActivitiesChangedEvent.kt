package com.bellenor.controller.events.activities

import com.bellenor.sdk.domain.eventbus.Event

/**
 * Event triggered when one or more activities have changed.
 */
class ActivitiesChangedEvent : Event(Event.EventType.ACTIVITIES_CHANGED)
