/*
 * Delegates each invocation to the badge repository's post badge count refresh with no guard, so
 * every call refreshes.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.sync.SyncPostBadgeCountsTask

class SyncPostBadgeCountsTaskImpl(
    private val repository: BadgeRepository,
) : SyncPostBadgeCountsTask {
    override suspend fun invoke() {
        repository.refreshPostBadgeCounts()
    }
}
