/*
 * Event carrying a thread's refreshed message list; same shape as the incoming and outgoing batch
 * events.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.entities.ChatMessage

class ChatMessagesRefreshedEvent(
    @JvmField val threadGid: String?,
    @JvmField val messages: List<ChatMessage>,
) : Event(Event.EventType.CHAT_MESSAGES_REFRESHED)
