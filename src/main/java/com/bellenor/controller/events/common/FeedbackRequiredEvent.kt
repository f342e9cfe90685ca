/*
 * Event of type FEEDBACK_REQUIRED carrying a feedbackType string for listeners.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class FeedbackRequiredEvent(val feedbackType: String) : Event(Event.EventType.FEEDBACK_REQUIRED)
