/*
 * Failure outcome of a send; it keeps the base's thread gid and numbers and adds a non-null error.
 */
package com.bellenor.controller.events.chat

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.eventbus.Event

class ChatMessageSendingFailedEvent(
    threadGid: String,
    msgNum: Int,
    localNum: Int,
    val error: BellenorError,
) : ChatMessageSendingEvent(Event.EventType.CHAT_MESSAGE_SENDING_FAILED, threadGid, msgNum, localNum)
