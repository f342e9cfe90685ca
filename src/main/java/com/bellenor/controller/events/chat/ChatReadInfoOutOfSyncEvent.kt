/*
 * Flags the read information for the thread named by threadGid as out of sync.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatReadInfoOutOfSyncEvent(
    val threadGid: String,
) : Event(EventType.CHAT_READ_INFO_OUT_OF_SYNC)
