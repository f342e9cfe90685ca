/*
 * Event of type SERVER_TIME_CHANGED with no payload beyond its type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class ServerTimeChangedEvent : Event(Event.EventType.SERVER_TIME_CHANGED)
