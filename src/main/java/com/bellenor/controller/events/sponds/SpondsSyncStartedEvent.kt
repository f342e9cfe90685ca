/*
 * Marks the start of a sponds sync, carrying no data beyond its type.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event

class SpondsSyncStartedEvent : Event(Event.EventType.SPONDS_SYNC_STARTED)
