package com.bellenor.controller.events.chat

import com.bellenor.controller.events.Event

/**
 * Has no payload, so it cannot say which threads changed.
 */
class ChatThreadsChangedEvent : Event(EventType.CHAT_THREADS_CHANGED)
