/*
 * Event marking the start of a retrieval; it adds nothing to the base's thread gid and direction.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatMessagesRetrievingStartedEvent(threadGid: String?, retrievingType: ChatMessagesRetrievingEvent.RetrievingType)
    : ChatMessagesRetrievingEvent(Event.EventType.CHAT_MESSAGES_RETRIEVING_STARTED, threadGid, retrievingType)
