/*
 * Event carrying no data beyond its DISPLAY_CONFETTI type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class DisplayConfettiEvent : Event(Event.EventType.DISPLAY_CONFETTI)
