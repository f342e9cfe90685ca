package com.bellenor.controller.events.chat

import com.bellenor.controller.events.Event

class ChatThreadDeletedEvent(
    @JvmField val threadGid: String?,
    val isDeletedBySelf: Boolean,
) : Event(EventType.CHAT_THREAD_DELETED)
