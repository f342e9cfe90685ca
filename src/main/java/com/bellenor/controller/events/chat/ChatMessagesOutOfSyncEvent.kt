/*
 * Flags the messages of the thread named by threadGid as out of sync.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatMessagesOutOfSyncEvent(
    val threadGid: String,
) : Event(EventType.CHAT_MESSAGES_OUT_OF_SYNC)
