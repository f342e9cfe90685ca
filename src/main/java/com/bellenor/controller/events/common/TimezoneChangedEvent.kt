/*
 * Event of type TIMEZONE_CHANGED with no payload beyond its type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class TimezoneChangedEvent : Event(Event.EventType.TIMEZONE_CHANGED)
