package com.bellenor.controller.events.activities

import com.bellenor.sdk.domain.eventbus.Event

/**
 * Event triggered when one or more activities summaries have changed.
 */
class ActivitySummariesChangedEvent : Event(Event.EventType.ACTIVITY_SUMMARIES_CHANGED)
