/*
 * Reports a change to a chat thread, where changeType is a bit mask built from the flags below.
 */
package com.bellenor.controller.events.chat

import com.bellenor.sdk.domain.eventbus.Event

class ChatThreadChangedEvent(
    @JvmField val threadGid: String?,
    val changeType: Int,
) : Event(EventType.CHAT_THREAD_CHANGED) {
    companion object {
        const val CHANGE_TYPE_ALL = -0x1
        const val CHANGE_TYPE_PROPERTIES = 1
        const val CHANGE_TYPE_PARTICIPANTS = 2
        const val CHANGE_TYPE_LAST_MSG = 4
    }

    /**
     * The infix and binds tighter than !=, so the two masks are ANDed first: changeType 6 with
     * expected 4 gives 4, so true. CHANGE_TYPE_ALL (-1) matches any nonzero flag, and an expected
     * value of 0 always gives false.
     */
    fun containsChangeType(expectedChangeType: Int): Boolean =
        expectedChangeType and changeType != 0
}
