/*
 * Keeps badge counts in BadgeCountsStore and exposes them both as a flow and as one-time reads.
 * Marking activities or chats as seen resets that count and triggers a sync, and refreshing merges
 * counts fetched from PostApi. Every write goes through updateBadgeCounts, which holds a mutex.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.BadgeCountsStore
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.domain.model.BadgeCounts
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.sync.SyncManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BadgeRepositoryImpl(
    private val postApi: PostApi
) : BadgeRepository {

    /**
     * Makes each read-modify-write transform on this instance run one after another; it covers
     * only calls made through this repository.
     */
    private val mutex = Mutex()

    override fun observeBadgeCounts(): Flow<BadgeCounts> = BadgeCountsStore.data

    override suspend fun getActivityBadgeCount(): Int {
        // firstOrNull takes the current stored value once; if the flow emits nothing, the count is
        // 0.
        return BadgeCountsStore.data.firstOrNull()?.activities ?: 0
    }

    override suspend fun getChatBadgeCount(): Int {
        return BadgeCountsStore.data.firstOrNull()?.chats ?: 0
    }

    override suspend fun markActivitiesAsSeen() {
        // When the count is already 0 or absent, nothing is written and no sync is triggered.
        if ((BadgeCountsStore.data.firstOrNull()?.activities ?: 0) > 0) {
            updateBadgeCounts { it.copy(activities = 0) }
            SyncManager.trigger("MarkActivitiesAsSeen")
        }
    }

    override suspend fun markChatsAsSeen() {
        if ((BadgeCountsStore.data.firstOrNull()?.chats ?: 0) > 0) {
            updateBadgeCounts { it.copy(chats = 0) }
            SyncManager.trigger("MarkChatsAsSeen")
        }
    }

    override suspend fun refreshPostBadgeCounts() {
        val postBadgeCounts = postApi.getBadgeCounts()
        // A field the API returns as null keeps its current value. Plains, polls and payments go
        // through toInt() and are raised to at least 0, so plains of -3 becomes 0. Subscriptions
        // and instalments are copied as given.
        updateBadgeCounts { current ->
            current.copy(
                posts = postBadgeCounts.plains?.toInt()?.coerceAtLeast(0) ?: current.posts,
                polls = postBadgeCounts.polls?.toInt()?.coerceAtLeast(0) ?: current.polls,
                payments = postBadgeCounts.payments?.toInt()?.coerceAtLeast(0) ?: current.payments,
                subscriptions = postBadgeCounts.subscriptions ?: current.subscriptions,
                instalments = postBadgeCounts.instalments ?: current.instalments
            )
        }
    }

    override suspend fun updateBadgeCounts(transform: (BadgeCounts) -> BadgeCounts) {
        mutex.withLock {
            BadgeCountsStore.updateData { current -> transform(current) }
        }
    }
}
