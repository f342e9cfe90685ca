/*
 * Tells the server that activities are seen, then resets the local activity badge count to zero,
 * but only when that count is positive.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.network.api.ActivityApi
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.sync.MarkActivitiesAsSeenTask

class MarkActivitiesAsSeenTaskImpl(
    private val activityApi: ActivityApi,
    private val badgeRepository: BadgeRepository,
) : MarkActivitiesAsSeenTask {
    override suspend fun invoke() {
        // The server call comes first, so if it throws, the exception propagates before the badge
        // is touched.
        activityApi.markAsSeen()

        // Skips the badge write when the count is already zero or below; for example, a count of 3
        // becomes 0, while a count of 0 triggers no update.
        if (badgeRepository.getActivityBadgeCount() <= 0) return

        badgeRepository.updateBadgeCounts { oldCounts ->
            oldCounts.copy(activities = 0)
        }
    }
}
