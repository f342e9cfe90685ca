/*
 * Event of type FUNDRAISING_AVAILABILITY_CHANGED carrying the new fundraising availability value.
 */
package com.bellenor.controller.events.fundraising

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.pojo.FundraisingAvailability

class FundraisingAvailabilityChangedEvent(val availability: FundraisingAvailability)
    : Event(Event.EventType.FUNDRAISING_AVAILABILITY_CHANGED)
