/*
 * Keeps a local database copy of event series in step with the remote series API and posts
 * EventBus events so readers can refresh. Mutating calls go to the API first, then write through
 * SeriesDao inside a transaction, then send a series event, and finally notify
 * bellenorEventHandler so per-occurrence data follows. When the API answers forbidden or not
 * found, the local series row is removed and a SeriesDeletedEvent is sent. Reads join the series
 * row, its hosts and location with the group summary and group profiles from
 * BasicGroupRepositoryImpl. observeSeries rebuilds that joined result whenever a matching series
 * or group event arrives.
 */
package com.bellenor.sdk.data.repository

import android.net.Uri
import com.bellenor.sdk.config.LocalConfig
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.SeriesDao
import com.bellenor.sdk.data.database.model.DbSeriesHost
import com.bellenor.sdk.data.database.model.DbSeriesWithRelations
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.eventhandler.SeriesEventHandler
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.mapper.toDbSeriesPaymentDetails
import com.bellenor.sdk.data.mapper.toDbSeriesWithRelations
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.SeriesApi
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.domain.eventbus.SeriesChangedEvent
import com.bellenor.sdk.domain.eventbus.SeriesCreatedEvent
import com.bellenor.sdk.domain.eventbus.SeriesDeletedEvent
import com.bellenor.sdk.domain.eventbus.SeriesSplitEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.series.EditedSeries
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.model.series.copy
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.onEach
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Serves two roles: SeriesRepository for calls made by app code, and SeriesEventHandler for
 * callbacks that only touch local state. transactionManager is handed to the base class and used
 * here through it.
 */
internal class SeriesRepositoryImpl(
    private val seriesApi: SeriesApi,
    private val seriesDao: SeriesDao,
    groupDbStore: GroupDbStore,
    profileDbStore: ProfileDbStore,
    transactionManager: TransactionManager,
    private val storageRepository: StorageRepository,
    private val bellenorEventHandler: BellenorEventHandler,
) : BasicGroupRepositoryImpl(groupDbStore, profileDbStore, transactionManager), SeriesRepository, SeriesEventHandler {

    private val logger = Logger("SeriesRepository")

    /**
     * An empty set returns before any network call. Because the API call comes first, a thrown API
     * error leaves the local host rows unchanged.
     */
    override suspend fun addHosts(seriesId: String, ordinal: Int, profileIds: Set<String>) {
        if (profileIds.isEmpty()) return

        seriesApi.addHosts(seriesId, ordinal, profileIds)

        // All new host rows are written in one transaction; upsert means hosts that are already
        // stored are not duplicated.
        transactionManager.transaction {
            val dbSeriesHosts = ArrayList<DbSeriesHost>(profileIds.size)
            for (profileId in profileIds) {
                dbSeriesHosts.add(DbSeriesHost(seriesId, profileId))
            }
            seriesDao.upsertSeriesHosts(dbSeriesHosts)
        }
        // The event is sent before the handler is called, so observeSeries re-reads the hosts
        // regardless of what the handler does. autoAccept falls back to false when the DAO returns
        // null.
        EventBus.send(SeriesChangedEvent(seriesId))

        val autoAccept = seriesDao.getAutoAccept(seriesId) ?: false
        bellenorEventHandler.onSeriesHostsAdded(seriesId, ordinal, profileIds, autoAccept)
    }

    /**
     * Works like addHosts, but writes nothing to the series tables and sends no
     * SeriesChangedEvent.
     */
    override suspend fun addRespondents(seriesId: String, ordinal: Int, memberIds: Set<String>) {
        if (memberIds.isEmpty()) return

        seriesApi.addRespondents(seriesId, ordinal, memberIds)
        // Respondents are not stored on the series row; only the bellenor handler is told.
        val autoAccept = seriesDao.getAutoAccept(seriesId) ?: false
        bellenorEventHandler.onSeriesRespondentsAdded(seriesId, ordinal, memberIds, autoAccept)
    }

    /**
     * A local picture is uploaded first, so the API receives a remote URL. The result is re-read
     * from the database rather than mapped from the response, so it carries the group summary and
     * host profiles; error() throws if the row is missing.
     */
    override suspend fun createSeries(series: EditedSeries): Series {
        val newSeries = seriesApi.createSeries(uploadPicture(series))
        val seriesId = newSeries.id
        val dbSeriesWithRelations = newSeries.toDbSeriesWithRelations()
        saveSeriesWithRelations(dbSeriesWithRelations)
        val sponds = newSeries.sponds
        // The handler and the sync run only when the response holds at least one entry; a null or
        // empty list skips both.
        if (!sponds.isNullOrEmpty()) {
            bellenorEventHandler.onSeriesCreated(seriesId, sponds)
            SyncManager.trigger("SyncUpcomingSponds")
        }
        // The invite time comes from the first returned bellenor and is null when none were returned.
        val inviteTime = newSeries.sponds?.firstOrNull()?.inviteTime

        // groupId and subgroupIds come from the caller's EditedSeries, not from the API response.
        EventBus.send(SeriesCreatedEvent(seriesId, series.groupId, series.subgroupIds, inviteTime))

        return querySeries(seriesId) ?: error("Series not found after created")
    }

    /**
     * fromOrdinal 0 is accepted. Only the API and the handler are called here: no local series row
     * is removed and no SeriesDeletedEvent is sent.
     */
    override suspend fun deleteSeries(seriesId: String, fromOrdinal: Int, quiet: Boolean, reason: String?) {
        require(!seriesId.isBlank()) { "seriesId is blank" }
        require(fromOrdinal >= 0) { "fromOrdinal must be >= 0" }
        seriesApi.deleteSeries(seriesId, fromOrdinal, quiet, reason)
        bellenorEventHandler.onSeriesDeleted(seriesId, fromOrdinal, quiet, reason)
    }

    override suspend fun existsPaymentDetails(seriesId: String): Boolean {
        return seriesDao.existsPaymentDetails(seriesId)
    }

    override suspend fun existsSeries(seriesId: String): Boolean {
        return seriesDao.existsSeries(seriesId)
    }

    /**
     * On forbidden or not found, the local copy is dropped through handleSeriesNotFound, and the
     * exception is still rethrown, so the caller sees the failure. Any other ApiFailureException
     * is rethrown with the database untouched.
     */
    override suspend fun muteSeries(seriesId: String, muted: Boolean) {
        try {
            seriesApi.muteSeries(seriesId, muted)
        } catch (e: ApiFailureException) {
            if (e.isForbidden || e.isNotFound) {
                handleSeriesNotFound(seriesId)
            }
            throw e
        }
        transactionManager.transaction {
            seriesDao.updateMuted(seriesId, muted)
        }
        EventBus.send(SeriesChangedEvent(seriesId))
    }

    /**
     * A missing payment row maps to null rather than throwing.
     */
    override fun observePaymentDetails(seriesId: String): Flow<EventPaymentDetails?> {
        return seriesDao.observePaymentDetails(seriesId).map { it?.toDomain() }
    }

    /**
     * groupIdRef is shared by the two flows: null means the group is not yet known, and "" means
     * the series was not found. For example, the series row arrives with groupId "g1", so the
     * onEach below stores "g1" and invalidates groupFlow, which then loads the summary of "g1". If
     * the row later reports "g2", the ids differ and groupFlow reloads for "g2".
     */
    override fun observeSeries(seriesId: String): Flow<Series?> {
        val groupIdRef = atomic<String?>(null)
        // groupFlow waits until groupIdRef is set. It recomputes when its own group is deleted or
        // changed, or on any GroupsChangedEvent, and compute returns null when the id is "".
        val groupFlow = EventBus.observe(
            categories = arrayOf(EventCategories.Series, EventCategories.Group),
            computeContext = Dispatchers.IO,
            compute = {
                groupIdRef.value?.takeIf { it.isNotEmpty() }?.let { groupId -> getGroupSummary(groupId, false) }
            },
            isReady = {
                groupIdRef.value != null
            },
            isInvalidated = {
                when (it) {
                    is GroupDeletedEvent -> it.groupId == groupIdRef.value
                    is GroupChangedEvent -> it.groupId == groupIdRef.value
                    is GroupsChangedEvent -> true
                    else -> false
                }
            },
        )
        // seriesFlow is ready at once and recomputes only for change or delete events that carry
        // this seriesId.
        val seriesFlow = EventBus.observe(
            category = EventCategories.Series,
            computeContext = Dispatchers.IO,
            compute = {
                getSeriesWithRelations(seriesId)
            },
            isReady = {
                true
            },
            isInvalidated = {
                when (it) {
                    is SeriesChangedEvent -> it.seriesId == seriesId
                    is SeriesDeletedEvent -> it.seriesId == seriesId
                    else -> false
                }
            },
        )

        // combine emits only after both flows have produced a value. A null series yields null
        // whatever the group is, and a null group is passed on to querySeries.
        return combine(
            seriesFlow.onEach {
                if (groupIdRef.value == null || it?.series?.groupId != groupIdRef.value) {
                    // A missing series stores "" rather than null, so isReady passes and
                    // compute returns null instead of waiting forever.
                    groupIdRef.value = it?.series?.groupId ?: ""
                    groupFlow.invalidate()
                }
            },
            groupFlow,
        ) { dbSeriesWithRelations, group ->
            if (dbSeriesWithRelations == null) {
                null
            } else {
                querySeries(dbSeriesWithRelations, group)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * No EventBus event is sent here; the count is used only for logging.
     */
    override suspend fun onClearSeriesInGroup(groupId: String) {
        val clearedCount = seriesDao.deleteSeriesInGroup(groupId)
        if (clearedCount > 0) {
            logger.info { "cleared $clearedCount series in group: $groupId" }
        }
    }

    /**
     * This callback passes quiet as true and no reason. The local series row is not deleted here.
     */
    override suspend fun onSeriesDeleted(seriesId: String, ordinal: Int) {
        bellenorEventHandler.onSeriesDeleted(seriesId, ordinal, true, null)
        SyncManager.trigger("SyncUpcomingSponds")
    }

    /**
     * Only the database changes, with no API call. The event is sent only when a row was updated,
     * so an unknown seriesId stays silent.
     */
    override suspend fun onSeriesMuteChanged(seriesId: String, muted: Boolean) {
        if (seriesDao.updateMuted(seriesId, muted) > 0) {
            EventBus.send(SeriesChangedEvent(seriesId))
        }
    }

    /**
     * Sends no EventBus event; observePaymentDetails reads the DAO flow directly.
     */
    override suspend fun refreshPaymentDetails(seriesId: String) {
        val paymentDetails = seriesApi.getPaymentDetails(seriesId)
        val dbEventPaymentDetails = paymentDetails.toDbSeriesPaymentDetails(seriesId)
        seriesDao.upsertPaymentDetails(dbEventPaymentDetails)
    }

    /**
     * Overwrites the stored series, hosts and location with the server copy. On forbidden or not
     * found, the local row is removed and the exception is rethrown.
     */
    override suspend fun refreshSeries(seriesId: String) {
        try {
            val series = seriesApi.getSeries(seriesId)
            saveSeriesWithRelations(series.toDbSeriesWithRelations())
            EventBus.send(SeriesChangedEvent(seriesId))
        } catch (e: ApiFailureException) {
            if (e.isForbidden || e.isNotFound) {
                handleSeriesNotFound(seriesId)
            }
            throw e
        }
    }

    /**
     * Hosts are deleted one by one, all within a single transaction. As in addHosts, the event is
     * sent before the handler call.
     */
    override suspend fun removeHosts(seriesId: String, ordinal: Int, profileIds: Set<String>) {
        if (profileIds.isEmpty()) return

        seriesApi.removeHosts(seriesId, ordinal, profileIds)

        transactionManager.transaction {
            for (profileId in profileIds) {
                seriesDao.deleteSeriesHost(seriesId, profileId)
            }
        }
        EventBus.send(SeriesChangedEvent(seriesId))
        bellenorEventHandler.onSeriesHostsRemoved(seriesId, ordinal, profileIds)
    }

    /**
     * Like removeHosts, but nothing is written to the series tables and no SeriesChangedEvent is
     * sent.
     */
    override suspend fun removeRespondents(seriesId: String, ordinal: Int, memberIds: Set<String>) {
        if (memberIds.isEmpty()) return

        seriesApi.removeRespondents(seriesId, ordinal, memberIds)
        bellenorEventHandler.onSeriesRespondentsRemoved(seriesId, ordinal, memberIds)
    }

    /**
     * The API response is stored under its own id, newSeriesId, and the split event carries both
     * ids.
     */
    override suspend fun splitSeries(
        seriesId: String,
        ordinal: Int,
        clearResponse: Boolean,
        notifyRecipients: Boolean,
        series: EditedSeries
    ): Series {
        val newSeries = seriesApi.splitSeries(
            seriesId,
            ordinal,
            clearResponse,
            notifyRecipients,
            uploadPicture(series)
        )
        val newSeriesId = newSeries.id
        val dbSeriesWithRelations = newSeries.toDbSeriesWithRelations()
        saveSeriesWithRelations(dbSeriesWithRelations)
        EventBus.send(SeriesSplitEvent(seriesId, newSeriesId))

        val sponds = newSeries.sponds
        // The emptiness check runs before entries with deleted set are filtered out. If every
        // entry is deleted, the handler still runs, with an empty list.
        if (!sponds.isNullOrEmpty()) {
            bellenorEventHandler.onSeriesSplit(seriesId, newSeriesId, ordinal, sponds.filter { !it.deleted })
            SyncManager.trigger("SyncUpcomingSponds")
        }

        return querySeries(newSeriesId) ?: error("Series not found after created")
    }

    /**
     * The three reads share one transaction, so the series, hosts and location come from the same
     * database state.
     */
    private fun getSeriesWithRelations(seriesId: String): DbSeriesWithRelations? =
        transactionManager.transaction { getSeriesWithRelationsInTransaction(seriesId) }

    /**
     * Returns null when there is no series row, and hosts and location are then not read. The
     * location itself may be null.
     */
    private fun getSeriesWithRelationsInTransaction(seriesId: String): DbSeriesWithRelations? {
        val dbSeries = seriesDao.getSeries(seriesId) ?: return null
        val dbSeriesHosts = seriesDao.getSeriesHosts(seriesId)
        val dbSeriesLocation = seriesDao.getSeriesLocation(seriesId)
        return DbSeriesWithRelations(dbSeries, dbSeriesHosts, dbSeriesLocation)
    }

    /**
     * The dirty id is removed even when no series row exists. SeriesDeletedEvent is sent only when
     * a row was actually deleted.
     */
    private fun handleSeriesNotFound(seriesId: String) {
        seriesDao.deleteDirtySeriesId(seriesId)
        if (seriesDao.deleteSeries(seriesId) > 0) {
            EventBus.send(SeriesDeletedEvent(seriesId, false))
        }
    }

    private fun querySeries(dbSeriesWithRelations: DbSeriesWithRelations, group: MainGroupSummary?): Series {
        val groupId = dbSeriesWithRelations.series.groupId
        val profileIds = dbSeriesWithRelations.hosts.map { it.profileId }.toSet()
        return dbSeriesWithRelations.toDomain(group, getGroupProfiles(groupId, profileIds))
    }

    /**
     * Replaces rather than merges: hosts and location are deleted, then written back. Hosts or a
     * location that the server no longer returns are therefore gone locally. An empty host list
     * skips the upsert, and a null location leaves none stored.
     */
    private fun saveSeriesWithRelations(dbSeriesWithRelations: DbSeriesWithRelations) {
        val seriesId = dbSeriesWithRelations.series.id

        transactionManager.transaction {
            seriesDao.deleteDirtySeriesId(seriesId)
            seriesDao.upsertSeries(dbSeriesWithRelations.series)
            seriesDao.deleteSeriesHosts(seriesId)
            if (dbSeriesWithRelations.hosts.isNotEmpty()) {
                seriesDao.upsertSeriesHosts(dbSeriesWithRelations.hosts)
            }
            seriesDao.deleteSeriesLocation(seriesId)
            dbSeriesWithRelations.location?.let { seriesDao.upsertSeriesLocation(it) }
        }
    }

    /**
     * A null or empty picture, or one starting with "http" (which includes "https"), is returned
     * unchanged. Anything else is parsed as a local Uri and uploaded as a group event image within
     * the configured width and height. The first returned URL replaces it, and first() throws if
     * the upload returns no images.
     */
    private suspend fun uploadPicture(series: EditedSeries): EditedSeries {
        val picture = series.picture
        if (picture.isNullOrEmpty() || picture.startsWith("http")) {
            return series
        }
        val storageContext = StorageContext.group(series.groupId)
        val uploadedImages = storageRepository.uploadImages(
            storageContext = storageContext,
            uploadContext = UploadContext.GROUP,
            uploadType = UploadType.IMAGE,
            uploadUsage = UploadUsage.EVENT_IMAGE,
            uris = listOf(Uri.parse(picture)),
            widthLimit = LocalConfig.MAX_EVENT_PICTURE_WIDTH,
            heightLimit = LocalConfig.MAX_EVENT_PICTURE_HEIGHT
        )
        return series.copy(picture = uploadedImages.first().url)
    }

    /**
     * Returns null when the series is not stored locally. Otherwise it joins the row with the
     * group summary, read with false as the second argument.
     */
    override suspend fun querySeries(seriesId: String): Series? {
        val dbSeries = getSeriesWithRelations(seriesId) ?: return null
        val group = getGroupSummary(dbSeries.series.groupId, false)
        return querySeries(dbSeries, group)
    }
}
