/*
 * Event carrying a deleted chat message's thread gid and both its numbers; the message object
 * itself may be absent.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.entities.ChatMessage

class ChatMessageDeletedEvent(
    @JvmField val threadGid: String,
    @JvmField val msgNum: Int,
    @JvmField val localNum: Int,
    @JvmField val deletedMessage: ChatMessage?, //maybe null
) : Event(Event.EventType.CHAT_MESSAGE_DELETED)
