/*
 * Event of type SERVER_UNAVAILABLE that carries a requestMethod string to listeners.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class ServerUnavailableEvent(val requestMethod: String) : Event(Event.EventType.SERVER_UNAVAILABLE)
