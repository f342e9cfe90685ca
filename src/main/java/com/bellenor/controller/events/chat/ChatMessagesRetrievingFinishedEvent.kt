/*
 * Event marking the end of a retrieval in one direction; unlike the started event it also carries
 * an error, which may be null.
 */
package com.bellenor.controller.events.chat

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.eventbus.Event

class ChatMessagesRetrievingFinishedEvent(
    threadGid: String?,
    retrievingType: ChatMessagesRetrievingEvent.RetrievingType,
    @JvmField val error: BellenorError?,
) : ChatMessagesRetrievingEvent(Event.EventType.CHAT_MESSAGES_RETRIEVING_FINISHED, threadGid, retrievingType) {
    companion object {
        private const val serialVersionUID: Long = 1966023981014833951L
    }
}
