/*
 * Starts a NEWER or OLDER thread retrieval, fixing the type to CHAT_THREADS_RETRIEVING_STARTED.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadsRetrievingStartedEvent(
    retrievingType: ChatThreadsRetrievingEvent.RetrievingType,
) : ChatThreadsRetrievingEvent(Event.EventType.CHAT_THREADS_RETRIEVING_STARTED, retrievingType)
