/*
 * Abstract base for retrieval progress events, pairing a nullable thread gid with the direction
 * being retrieved.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

abstract class ChatMessagesRetrievingEvent(eventType: Event.EventType, @JvmField val threadGid: String?, @JvmField val retrievingType: RetrievingType) : Event(eventType) {

    /**
     * Direction of a retrieval: toward older or newer messages.
     */
    enum class RetrievingType {
        OLDER, NEWER
    }

    companion object {
        private const val serialVersionUID: Long = 1432360536571038201L
    }

}
