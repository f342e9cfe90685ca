package com.bellenor.repository

import com.bellenor.model.entities.ChatThread

interface ChatThreadRepository {
    /**
     * Null when the server knows no thread of these profiles in the group.
     */
    suspend fun findChatThread(groupId: String, profileIds: Set<String>): ChatThread?
}
