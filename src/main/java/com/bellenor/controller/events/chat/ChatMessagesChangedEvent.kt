package com.bellenor.controller.events.chat

import com.bellenor.controller.events.Event

class ChatMessagesChangedEvent(
    @JvmField val threadGid: String,
) : Event(EventType.CHAT_MESSAGES_CHANGED)
