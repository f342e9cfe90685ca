/*
 * Event telling listeners a thread has new messages; it carries only that thread's non-null gid.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadNewMessagesEvent(
    @JvmField val threadGid: String,
) : Event(Event.EventType.CHAT_THREAD_NEW_MESSAGES) {
    companion object {
        private const val serialVersionUID = 3321308551354188909L
    }
}
