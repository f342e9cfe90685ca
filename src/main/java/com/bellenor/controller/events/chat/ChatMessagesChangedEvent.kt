/*
 * Announces a message change in the one chat thread named by threadGid.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatMessagesChangedEvent(
    @JvmField val threadGid: String,
) : Event(EventType.CHAT_MESSAGES_CHANGED)
