/*
 * Success outcome of a send, carrying the sent message; a null thread gid is stored as an empty
 * string because the base field is non-null.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.entities.ChatMessage

class ChatMessageSendingSuccessEvent(
    threadGid: String?,
    msgNum: Int,
    localNum: Int,
    @JvmField val message: ChatMessage,
) : ChatMessageSendingEvent(Event.EventType.CHAT_MESSAGE_SENDING_SUCCESS, threadGid ?: "", msgNum, localNum)
