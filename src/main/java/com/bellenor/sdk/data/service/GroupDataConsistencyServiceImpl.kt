/*
 * Keeps a group's local data in step with the server. It tells the post, bellenor and series event
 * handlers to drop or mark stale that group's data, then triggers background syncs for upcoming
 * items and post badge counts so the lists and badges refill.
 */
package com.bellenor.sdk.data.service

import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.eventhandler.SeriesEventHandler
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.domain.service.GroupDataConsistencyService
import com.bellenor.sdk.domain.sync.SyncManager

class GroupDataConsistencyServiceImpl(
  private val postEventHandler: PostEventHandler,
  private val bellenorEventHandler: BellenorEventHandler,
  private val seriesEventHandler: SeriesEventHandler,
) : GroupDataConsistencyService {
  /**
   * Shared last step of clear, initialize and invalidate, run after the handler updates.
   */
  private fun syncEventsAndBadge() {
    SyncManager.trigger("SyncUpcomingSponds", "SyncPostBadgeCounts")
  }

  override suspend fun clear(groupId: String) {
    // Clear reaches all three handlers, while invalidate leaves series data untouched.
    postEventHandler.onClearPostsInGroup(groupId)
    bellenorEventHandler.onClearSpondsInGroup(groupId)
    seriesEventHandler.onClearSeriesInGroup(groupId)
    syncEventsAndBadge()
  }

  override suspend fun initialize(groupId: String) {
    // Unlike invalidate, this is called without groupId and leaves bellenor state untouched.
    postEventHandler.onPostsOutOfSync()
    syncEventsAndBadge()
  }

  override suspend fun invalidate(groupId: String) {
    postEventHandler.onPostsOutOfSync(groupId)
    bellenorEventHandler.onGroupSpondsOutOfSync(groupId)
    syncEventsAndBadge()
  }

  override suspend fun reconcile(groupId: String) {
  }
}
