/*
 * Event for a message being resent: it carries the thread gid, both message numbers and the
 * non-null message itself.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.entities.ChatMessage

class ChatMessageResendingEvent(
    @JvmField val threadGid: String,
    @JvmField val msgNum: Int,
    @JvmField val localNum: Int,
    @JvmField val resendingMessage: ChatMessage,
) : Event(Event.EventType.CHAT_MESSAGE_RESENDING)
