/*
 * Chat event naming changed thread ids, by default none, with a private bit mask of what changed;
 * the secondary constructor wraps one id in a one-element set.
 */
package com.bellenor.sdk.domain.eventbus

class ChatThreadsChangedEvent(
    val threadIds: Set<String> = emptySet(),
    private val changeType: Int = CHANGE_TYPE_ALL
) : ChatEvent() {

    constructor(threadId: String, changeType: Int = CHANGE_TYPE_ALL) : this(
        setOf(threadId),
        changeType
    )

    /**
     * Any shared bit counts: mask 6 with query 2 gives 6 and 2 = 2, which is nonzero, so true; a
     * combined query such as properties or participants is true if either bit is set.
     */
    fun containsChangeType(expectedChangeType: Int): Boolean {
        return changeType and expectedChangeType != 0
    }

    val isPropertiesChanged: Boolean
        get() = containsChangeType(CHANGE_TYPE_PROPERTIES)

    val isParticipantsChanged: Boolean
        get() = containsChangeType(CHANGE_TYPE_PARTICIPANTS)

    val isDetailsChanged: Boolean
        get() = containsChangeType(CHANGE_TYPE_PROPERTIES or CHANGE_TYPE_PARTICIPANTS)

    val isLastMsgChanged: Boolean
        get() = containsChangeType(CHANGE_TYPE_LAST_MSG)

    val isReadChanged: Boolean
        get() = containsChangeType(CHANGE_TYPE_READ)

    val isPinChanged: Boolean
        get() = containsChangeType(CHANGE_TYPE_PIN)

    companion object {
        const val CHANGE_TYPE_PROPERTIES: Int = 1
        const val CHANGE_TYPE_PARTICIPANTS: Int = 2
        const val CHANGE_TYPE_LAST_MSG: Int = 4
        const val CHANGE_TYPE_READ: Int = 8
        const val CHANGE_TYPE_PIN: Int = 16
        // -1 has every bit set, so the default mask answers true to every query.
        const val CHANGE_TYPE_ALL: Int = -1
    }
}
