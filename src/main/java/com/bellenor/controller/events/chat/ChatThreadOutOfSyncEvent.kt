/*
 * Marks a thread out of sync, listing which aspects (name, message, participants) changed.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadOutOfSyncEvent(
    val threadGid: String?,
    val changeTypes: Set<ChangeType>,
) : Event(EventType.CHAT_THREAD_OUT_OF_SYNC) {
    enum class ChangeType {
        NAME,
        MESSAGE,
        PARTICIPANTS,
    }
}
