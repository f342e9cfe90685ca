/*
 * Ends a NEWER or OLDER thread retrieval under CHAT_THREADS_RETRIEVING_FINISHED and carries a
 * nullable BellenorError alongside the direction.
 */
package com.bellenor.controller.events.chat

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadsRetrievingFinishedEvent(
    retrievingType: ChatThreadsRetrievingEvent.RetrievingType,
    val error: BellenorError?,
) : ChatThreadsRetrievingEvent(Event.EventType.CHAT_THREADS_RETRIEVING_FINISHED, retrievingType)
