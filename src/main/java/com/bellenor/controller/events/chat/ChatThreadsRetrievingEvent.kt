/*
 * Open base for thread-retrieval events: subclasses choose the started or finished type and share
 * the NEWER/OLDER direction.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

open class ChatThreadsRetrievingEvent(
    eventType: Event.EventType,
    @JvmField val retrievingType: RetrievingType,
) : Event(eventType) {
    enum class RetrievingType {
        NEWER,
        OLDER,
    }
}
