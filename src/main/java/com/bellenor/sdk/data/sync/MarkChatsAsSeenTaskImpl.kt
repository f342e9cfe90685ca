/*
 * Tells the server that chats are seen, then zeroes the local chat badge count, but only when that
 * count is positive.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.sync.MarkChatsAsSeenTask

class MarkChatsAsSeenTaskImpl(
    private val chatApi: ChatApi,
    private val badgeRepository: BadgeRepository,
) : MarkChatsAsSeenTask {
    override suspend fun invoke() {
        // If this call throws, the badge update below never runs, so the local count stays as it
        // was.
        chatApi.markAsSeen()

        // A count of 0 or less returns early, and a count of 5 is copied to 0 with the other badge
        // counts unchanged.
        if (badgeRepository.getChatBadgeCount() <= 0) return

        badgeRepository.updateBadgeCounts { oldCounts ->
            oldCounts.copy(chats = 0)
        }
    }
}
