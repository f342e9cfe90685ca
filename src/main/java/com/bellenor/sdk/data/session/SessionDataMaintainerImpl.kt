/*
 * Upkeeps stored session data according to the session phase. On resumption, messages stuck in
 * SENDING are marked FAILED, and everything is wiped only if the last activity sync is more than
 * ten days old; any other phase wipes everything. A wipe clears system calendar records, every
 * database table, the file and key-value stores, the reaction cache and repository in-memory
 * state, then posts an event saying seen state was cleared.
 */
package com.bellenor.sdk.data.session

import com.bellenor.sdk.data.cache.ChatReactionChangesCache
import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.datastore.BadgeCountsStore
import com.bellenor.sdk.data.datastore.FundraisingAvailabilityStore
import com.bellenor.sdk.data.datastore.GroupOnboardingDataStore
import com.bellenor.sdk.data.datastore.PostCommentsUnreadTimestampStore
import com.bellenor.sdk.data.datastore.ProfileGroupCountsStore
import com.bellenor.sdk.data.datastore.BellenorCommentsUnreadTimestampStore
import com.bellenor.sdk.data.filestore.LargeTextStore
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.eventbus.AllSpondsSeenClearedEvent
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.service.CalendarSyncService
import com.bellenor.sdk.domain.session.SessionDataMaintainer
import com.bellenor.sdk.domain.session.SessionPhase
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus

import kotlin.time.Duration.Companion.days

import org.koin.core.component.get

internal class SessionDataMaintainerImpl(private val db: MainDatabase) : SessionDataMaintainer {
  private val logger = Logger("SessionMaintainer")

  /**
   * Failures are logged and swallowed so a calendar error never stops the rest of clearData.
   */
  private suspend fun clearCalendarRecords() {
    try {
      val calendarSyncService: CalendarSyncService = SdkKoin.get()
      calendarSyncService.clear()
    } catch (e: Throwable) {
      logger.error("failed to clear system calendar records", e)
    }
  }

  private suspend fun clearData() {
    clearCalendarRecords()
    db.clearAllTables()
    LargeTextStore.clear()
    FundraisingAvailabilityStore.clear()
    ProfileGroupCountsStore.clear()
    BadgeCountsStore.clear()
    BellenorCommentsUnreadTimestampStore.clear()
    PostCommentsUnreadTimestampStore.clear()
    GroupOnboardingDataStore.clear()
    ChatReactionChangesCache.clear()
    // getOrNull returns null rather than throwing when no BellenorRepository is resolvable, so the
    // in-memory reset is then skipped.
    SdkKoin.getKoin().getOrNull<BellenorRepository>()?.clearInMemoryState()
    EventBus.send(AllSpondsSeenClearedEvent)
  }

  private suspend fun clearDataIfTooOld() {
    val thresholdDurationMs = 10.days.inWholeMilliseconds
    val thresholdTime = System.currentTimeMillis() - thresholdDurationMs
    val sessionPropertyDao: SessionPropertyDao = SdkKoin.get()
    // With no cursor or no timestamp, no age check runs and nothing is cleared.
    sessionPropertyDao.getActivitySyncCursor()?.timestamp?.let { lastSyncTime ->
      if (1L <= lastSyncTime && lastSyncTime < thresholdTime) {
        logger.warn("clear session data due to not syncing for a long time")
        clearData()
      }
    }
  }

  override suspend fun maintain(phase: SessionPhase) {
    logger.info { "maintain session data, phase: $phase" }
    when (phase) {
      SessionPhase.RESUMPTION -> {
        // This runs before the age check, which may then wipe the tables anyway.
        db.chatMessageDao().transformMessageStatus(ChatMessageStatus.SENDING, ChatMessageStatus.FAILED)
        clearDataIfTooOld()
      }
      else -> clearData()
    }
  }
}
