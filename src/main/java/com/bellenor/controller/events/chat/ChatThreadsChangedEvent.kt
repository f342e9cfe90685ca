/*
 * Announces a change to the thread list as a whole; it carries no data.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadsChangedEvent : Event(EventType.CHAT_THREADS_CHANGED)
