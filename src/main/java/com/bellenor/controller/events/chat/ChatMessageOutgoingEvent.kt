/*
 * Event wrapping one outgoing chat message; unlike its siblings it has no separate thread gid.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.entities.ChatMessage

class ChatMessageOutgoingEvent(
    @JvmField val message: ChatMessage,
) : Event(Event.EventType.CHAT_MESSAGE_OUTGOING)
