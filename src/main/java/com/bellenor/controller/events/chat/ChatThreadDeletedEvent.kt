/*
 * Reports a deleted chat thread whose id may be null, paired with the isDeletedBySelf flag.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadDeletedEvent(
    @JvmField val threadGid: String?,
    val isDeletedBySelf: Boolean,
) : Event(EventType.CHAT_THREAD_DELETED)
