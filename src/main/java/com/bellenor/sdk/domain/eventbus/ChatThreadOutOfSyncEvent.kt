/*
 * Chat event naming a thread, possibly null, and the set of aspects out of sync; each is-getter
 * only tests whether changeTypes contains its constant.
 */
package com.bellenor.sdk.domain.eventbus

class ChatThreadOutOfSyncEvent(
    val threadId: String?,
    val changeTypes: Set<ChangeType>
) : ChatEvent() {
    enum class ChangeType {
        NAME,
        MESSAGE,
        PARTICIPANTS
    }

    val isNameChanged: Boolean
        get() = changeTypes.contains(ChangeType.NAME)

    val isMessageChanged: Boolean
        get() = changeTypes.contains(ChangeType.MESSAGE)

    val isParticipantsChanged: Boolean
        get() = changeTypes.contains(ChangeType.PARTICIPANTS)
}
