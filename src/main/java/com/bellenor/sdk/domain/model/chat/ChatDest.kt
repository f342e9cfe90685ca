/*
 * Names a chat message's target: an existing thread by id, or a new thread for a set of profiles,
 * optionally within a community.
 */
package com.bellenor.sdk.domain.model.chat

sealed class ChatDest {
    data class ExistingThread(override val threadId: String): ChatDest() {
        override fun isUnknown(): Boolean = threadId.isEmpty()
    }
    data class NewThread(val community: Community?, val profileIds: Set<String>): ChatDest() {
        /**
         * A new thread has no id yet, and it counts as unknown when no profiles are given.
         */
        override fun isUnknown(): Boolean = profileIds.isEmpty()
        override val threadId: String? get() = null

        companion object {
            fun forGroup(groupId: String, profileIds: Set<String>) = NewThread(Community.forGroup(groupId), profileIds)
        }
    }

    abstract fun isUnknown(): Boolean
    fun isKnown(): Boolean = !isUnknown()
    abstract val threadId: String?

    companion object {
        val Unknown: NewThread = NewThread(null, emptySet())
    }
}
