package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.db.dao.BellenorDao
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDbBellenorPaymentDetails
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorDeletedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.calendar.CalendarSyncFilter
import com.bellenor.sdk.domain.model.calendar.BellenorSyncCandidate
import com.bellenor.sdk.domain.model.location.PlaceLocation
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

internal class BellenorRepositoryImpl(
  private val bellenorApi: BellenorApi,
  private val bellenorDao: BellenorDao,
  private val profileSyncRepository: ProfileSyncRepository,
  private val refreshBellenorExecutor: KeyedCoroutineSyncExecutor<String, Unit>,
  private val _upcomingSpondsRefreshed: MutableStateFlow<Boolean>,
  private val pendingDirtyForUpcoming: AtomicBoolean,
): BasicGroupRepositoryImpl(), BellenorRepository, BellenorEventHandler {
  override suspend fun queryCanManageBellenor(bellenorId: String): Boolean {
    val profileId = Me.profileId
    // Hosts of the bellenor may always manage it
    if (bellenorDao.getBellenorHosts(bellenorId).any { host -> host.profileId == profileId }) return true
    val groupId = bellenorDao.getBellenorGroupId(bellenorId)
    // A bellenor with no group cannot be managed by anyone but its hosts.
    if (groupId.isNullOrEmpty()) return false
    return groupDbStore.getGroupOverview(groupId)?.canManageEvents ?: false
  }

  override suspend fun queryBellenorLocation(bellenorId: String): PlaceLocation? =
    bellenorDao.getBellenorLocation(bellenorId)?.toDomain()

  override suspend fun queryBellenorOverview(bellenorId: String): BellenorOverview? =
    bellenorDao.getBellenorOverview(bellenorId)?.toDomain()

  override suspend fun querySyncCandidates(filter: CalendarSyncFilter, sinceTs: Long): List<BellenorSyncCandidate> {
    // If nothing is enabled, this returns an empty list without reading the database.
    if (!filter.isAnythingEnabled()) return emptyList()
    val acceptedIds = bellenorDao.getAnyAcceptedBellenorIds(sinceTs).toSet()
    return bellenorDao.getSyncCandidates(sinceTs)
      .asSequence()
      .map { candidate -> candidate.toDomain() }
      .filter { candidate -> filter.accepts(candidate, acceptedIds) }
      .toList()
  }

  override suspend fun refreshArChildEvents(bellenorId: String) {
    bellenorApi
      .getArChildEvents(bellenorId)
      .also(::saveApiSponds)
      .let(::collectProfileIds)
      .also { ids ->
        profileSyncRepository.cacheForSyncIfMissing(ids)
        profileSyncRepository.triggerToSyncMissingProfiles()
      }
  }

  override suspend fun refreshDirtySponds() {
    // Takes and clears the pending flag up front, so only this call reports the upcoming refresh,
    // and it reports it in the finally block even if a batch fails.
    val upcomingDirty = pendingDirtyForUpcoming.compareAndSet(true, false)
    try {
      // Works in batches of 20 until no dirty ids remain.
      var ids = bellenorDao.getDirtyBellenorIds(20)
      while (ids.isNotEmpty()) {
        val sponds = bellenorApi.getBulkSponds(ids)
        val fetchedIds = sponds.mapTo(HashSet()) { s -> s.id }
        transactionManager.transaction {
          // Ids that were asked for but not returned are dropped from the dirty list; otherwise
          // the next getDirtyBellenorIds would keep returning them and the loop would never end.
          bellenorDao.deleteDirtyBellenorIdsNotIn(ids.toSet() - fetchedIds)
        }
        saveApiSponds(sponds) {
          sponds.forEach { s -> bellenorDao.deleteDirtyBellenorId(bellenorId = s.id) }
        }
        sponds
          .let(::collectProfileIds)
          .also(profileSyncRepository::cacheForSyncIfMissing)
        ids = bellenorDao.getDirtyBellenorIds(20)
      }
      // Profile sync is triggered once after all batches, not once per batch.
      profileSyncRepository.triggerToSyncMissingProfiles()
    } finally {
      if (upcomingDirty) _upcomingSpondsRefreshed.value = true
    }
  }

  override suspend fun refreshPaymentDetails(bellenorId: String) {
    val paymentDetails = bellenorApi.getPaymentDetails(bellenorId)
    // An empty accountId means there are no payment details, so the stored row is removed.
    if (paymentDetails.accountId.isEmpty()) bellenorDao.deletePaymentDetails(bellenorId = bellenorId)
    else bellenorDao.upsertPaymentDetails(paymentDetails.toDbBellenorPaymentDetails(parentId = bellenorId))
  }

  override suspend fun refreshPaymentReceipts(bellenorId: String) {
    val receipts = bellenorApi.getBellenorPaymentReceipts(bellenorId).mapNotNull { r -> r.toDb() }
    // Delete and insert run in one transaction so the stored receipts are fully replaced. Receipts
    // that map to null are dropped.
    transactionManager.transaction {
      bellenorDao.deletePaymentReceipts(bellenorId = bellenorId)
      bellenorDao.upsertPaymentReceipts(receipts = receipts)
    }
  }

  override suspend fun refreshBellenor(bellenorId: String) = refreshBellenorExecutor.execute(bellenorId) {
    val bellenor = try {
      // Sends the locally stored update timestamp along with the request.
      bellenorApi.getBellenor(bellenorId, bellenorDao.getBellenorUpdatedTimestamp(bellenorId))
    } catch (e: ApiFailureException) {
      // Forbidden or not found removes the local copy and its dirty marker, and the error is still
      // rethrown. The delete event is sent only if a row was actually removed.
      if (e.isForbidden() || e.isNotFound()) {
        bellenorDao.deleteDirtyBellenorId(bellenorId = bellenorId)
        if (bellenorDao.deleteBellenor(bellenorId = bellenorId) > 0)
          EventBus.send(BellenorDeletedEvent(bellenorId, false))
      }
      throw e
    }

    saveApiBellenor(bellenor = bellenor)
    bellenorDao.deleteDirtyBellenorId(bellenorId = bellenorId)

    EventBus.send(BellenorChangedEvent(bellenorId = bellenorId))

    bellenor
      .let(::listOf)
      .let(::collectProfileIds)
      .also(profileSyncRepository::cacheForSyncIfMissing)
    profileSyncRepository.triggerToSyncMissingProfiles()
  }
}
