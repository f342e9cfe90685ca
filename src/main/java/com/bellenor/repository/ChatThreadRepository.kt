package com.bellenor.repository

import com.bellenor.model.entities.ChatThread

interface ChatThreadRepository {
    /**
     * Nullable here; the implementation narrows the return type to non-null ChatThread.
     */
    suspend fun findChatThread(groupId: String, profileIds: Set<String>): ChatThread?
}
