/*
 * Announces that the read status changed for the thread named by threadGid.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadReadStatusChangedEvent(
    val threadGid: String,
) : Event(EventType.CHAT_THREAD_READ_STATUS_CHANGED)
