/*
 * Event signalling that retrieval reached the end of a thread's messages.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatMessagesRetrievedToEndEvent(val threadGid: String?) : Event(Event.EventType.CHAT_MESSAGES_RETRIED_TO_END)
