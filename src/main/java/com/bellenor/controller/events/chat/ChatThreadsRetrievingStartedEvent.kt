package com.bellenor.controller.events.chat

import com.bellenor.controller.events.Event

/**
 * Carries only the direction, NEWER or OLDER, of the retrieval that began.
 */
class ChatThreadsRetrievingStartedEvent(
    retrievingType: ChatThreadsRetrievingEvent.RetrievingType,
) : ChatThreadsRetrievingEvent(Event.EventType.CHAT_THREADS_RETRIEVING_STARTED, retrievingType)
