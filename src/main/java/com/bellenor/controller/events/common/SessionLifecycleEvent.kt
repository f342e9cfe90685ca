/*
 * Open base for session events such as SessionCreatedEvent, accepting any EventType and pinning a
 * Java serialization version.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

open class SessionLifecycleEvent(type: Event.EventType) : Event(type) {
  companion object {
    private const val serialVersionUID = -694985228345303157L
  }
}
