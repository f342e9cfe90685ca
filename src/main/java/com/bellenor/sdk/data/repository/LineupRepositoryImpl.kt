/*
 * Lineup repository that serves lineup data to the domain layer. The observe functions expose
 * database queries and datastore values as flows mapped to domain models. The refresh and CRUD
 * functions call the network API and write the results to the database or datastore, so those
 * flows emit the new state. Refresh times are kept in the session property DAO, and formations are
 * fetched at most once per calendar day. Per-group preferences are delegated to the lineup
 * settings store.
 */
package com.bellenor.sdk.data.repository

import android.text.format.DateUtils
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.LineupDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.datastore.LineupAssetsDatastore
import com.bellenor.sdk.data.datastore.LineupSettingsStore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.LineupApi
import com.bellenor.sdk.domain.model.lineup.Lineup
import com.bellenor.sdk.domain.model.lineup.LineupAssets
import com.bellenor.sdk.domain.model.lineup.LineupFormation
import com.bellenor.sdk.domain.model.lineup.LineupRequest
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.repository.LineupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of [LineupRepository] backed by the network API, the local database
 * and the lineup data stores.
 */
internal class LineupRepositoryImpl(
    private val api: LineupApi,
    private val dao: LineupDao,
    private val sessionPropertyDao: SessionPropertyDao,
    private val transactionManager: TransactionManager,
) : LineupRepository {

    // -- Observation functions --

    override fun observeLineupAssets(): Flow<LineupAssets> = LineupAssetsDatastore.data

    override fun observeLineupCountByBellenorId(
        bellenorId: String,
        vararg visibility: LineupVisibility,
    ): Flow<Int> = dao.queryLineupCountByBellenorId(
        bellenorId = bellenorId,
        // No visibility given means all visibilities.
        visibilities = *(if (visibility.isEmpty()) LineupVisibility.entries.toTypedArray() else visibility.copyOf()),
    )

    /**
     * Each emission of the query is mapped element by element, so the flow re-emits whenever the
     * underlying formation rows change.
     */
    override fun observeLineupFormations(teamSize: Int): Flow<List<LineupFormation>> =
        dao.queryFormationByTeamSize(teamSize).map { list -> list.map { it.toDomain() } }

    override fun observeLineupFormation(formationId: String): Flow<LineupFormation?> =
        dao.queryFormationById(formationId).map { it?.toDomain() }

    override fun observeLineups(bellenorId: String): Flow<List<Lineup>> =
        dao.queryLineupByBellenorId(bellenorId).map { list -> list.map { it.toDomain() } }

    override fun observeLineup(lineupId: String): Flow<Lineup?> =
        dao.queryLineupById(lineupId).map { it?.toDomain() }

    override fun observeTeamSizeList(): Flow<List<Int>> = dao.queryTeamSizes()

    // -- Refresh functions --

    override suspend fun refreshLineupAssets() {
        val assets = api.getLineupAssets()
        LineupAssetsDatastore.updateData {
            // A null API response overwrites the stored assets with an empty LineupAssets instead
            // of keeping the previous value.
            assets ?: LineupAssets(null)
        }
        // The refresh time is written after the datastore update, so a failed fetch or write
        // leaves the previous time in place.
        sessionPropertyDao.lineupAssetsRefreshTime = System.currentTimeMillis()
    }

    override suspend fun refreshLineupFormations() {
        val lastRefreshTime = sessionPropertyDao.lineupFormationsRefreshTime
        // isToday compares against the current local calendar day, so a refresh at 23:50 followed
        // by one at 00:10 the next day fetches again.
        val todayCached = DateUtils.isToday(lastRefreshTime)
        if (todayCached) {
            return
        }

        val formations = api.getLineupFormations()

        // Running the clear and the inserts in one transaction means they commit together.
        transactionManager.transaction {
            replaceLineupFormations(formations)
        }
        // This is written only after the transaction returns, so an API or database failure leaves
        // the old time and the next call retries.
        sessionPropertyDao.lineupFormationsRefreshTime = System.currentTimeMillis()
    }

    override suspend fun refreshLineups(bellenorId: String) {
        val lineups = api.getLineups(bellenorId)
        // Same delete-then-insert pattern as the formations, limited to this bellenor. A null
        // response removes all of its local lineups.
        transactionManager.transaction {
            replaceLineups(bellenorId, lineups)
        }
    }

    // -- CRUD functions --

    override suspend fun addNewLineup(bellenorId: String, lineup: LineupRequest) {
        // The stored row is built from the API response rather than from the request.
        val response = api.addNewLineup(bellenorId, lineup)
        dao.upsertLineup(response.toDb())
    }

    override suspend fun deleteLineup(lineupId: String) {
        // The network delete runs first, so if it throws, the local row is not removed.
        api.deleteLineup(lineupId)
        dao.deleteLineupById(lineupId)
    }

    override suspend fun updateLineup(lineupId: String, lineup: LineupRequest) {
        // A null response returns early and leaves the local row unchanged.
        val response = api.updateLineup(lineupId, lineup) ?: return
        dao.updateLineup(response.toDb())
    }

    // -- Preference functions --

    override suspend fun getDefaultLineupTeamSize(groupId: String): Int? = LineupSettingsStore.getTeamSize(groupId)

    override suspend fun setDefaultLineupTeamSize(groupId: String, size: Int) {
        LineupSettingsStore.setTeamSize(groupId, size)
    }

    override suspend fun getDefaultLineupVisibility(groupId: String): LineupVisibility? =
        LineupSettingsStore.getVisibility(groupId)

    override suspend fun setDefaultLineupVisibility(groupId: String, visibility: LineupVisibility) {
        LineupSettingsStore.setVisibility(groupId, visibility)
    }

    override fun observeIsSwipeTipsShown(): Flow<Boolean> = LineupSettingsStore.isSwipeTipsShown()

    override suspend fun setSwipeTipsShown() {
        LineupSettingsStore.setSwipeTipsShown()
    }

    // -- Private helpers --

    private fun replaceLineups(bellenorId: String, lineups: List<Lineup>?) {
        // Callers run this inside a transaction so the delete and the inserts apply as one unit.
        dao.deleteLineupByBellenorId(bellenorId)
        lineups?.forEach { dao.upsertLineup(it.toDb()) }
    }

    private fun replaceLineupFormations(formations: List<LineupFormation>?) {
        // This removes formations of every team size, not only those present in the new response.
        dao.clearFormation()
        formations?.forEach { dao.upsertFormation(it.toDb()) }
    }
}
