/*
 * Outgoing counterpart of the incoming batch event: a message list plus a possibly null thread
 * gid.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.entities.ChatMessage

class ChatMessagesOutgoingEvent(
    @JvmField val threadGid: String?,
    @JvmField val messages: List<ChatMessage>,
) : Event(Event.EventType.CHAT_MESSAGES_OUTGOING)
