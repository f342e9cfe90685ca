/*
 * Event delivering a batch of incoming messages for a thread whose gid may be null.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.entities.ChatMessage

class ChatMessagesIncomingEvent(
    @JvmField val threadGid: String?,
    @JvmField val messages: List<ChatMessage>,
) : Event(Event.EventType.CHAT_MESSAGES_INCOMING)
