/*
 * Keeps a local database copy of corners in step with a remote API and exposes it to callers as
 * flows. Corner-changing calls send the change to the API first, then write the result into the
 * database inside a transaction, so the DAO flows emit the update. refresh replaces every stored
 * corner and then reseeds the default image indexes for the fetched ids.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.CoachesCornerDao
import com.bellenor.sdk.data.datastore.CcDefaultImageStore
import com.bellenor.sdk.data.datastore.CoachedCornerDatastore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.CoachesCornerApi
import com.bellenor.sdk.domain.model.coachescorner.CcChange
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.repository.CoachesCornerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CoachesCornerRepositoryImpl(
    private val ccApi: CoachesCornerApi,
    private val ccDao: CoachesCornerDao,
    private val transactionManager: TransactionManager
) : CoachesCornerRepository {

    /**
     * Returns its argument unchanged so each API wrapper can hand the server's corner back to the
     * caller right after storing it.
     */
    private fun saveCorner(corner: CcCorner): CcCorner {
        transactionManager.transaction {
            ccDao.upsert(corner.toDb())
        }
        return corner
    }

    /**
     * If getCorners throws, nothing local changes. The clear and the reload share one transaction
     * block, so corners missing from the response are dropped in the same write. The image index
     * reset runs only after that block returns.
     */
    override suspend fun refresh() {
        val corners = ccApi.getCorners().corners
        transactionManager.transaction {
            ccDao.deleteAll()
            ccDao.upsert(corners.map { corner -> corner.toDb() })
        }
        CcDefaultImageStore.reinitImageIndex(corners.map { corner -> corner.id })
    }

    override suspend fun changeCorner(cornerId: String, change: CcChange): CcCorner {
        return saveCorner(ccApi.changeCorner(cornerId, change))
    }

    override suspend fun claimAndInvite(
        cornerId: String,
        name: String?,
        myGroupIds: Set<String>,
        otherGroupIds: Set<String>
    ): CcCorner {
        return saveCorner(ccApi.claimAndInvite(cornerId, name, myGroupIds, otherGroupIds))
    }

    override suspend fun acceptAndChainInvite(
        cornerId: String,
        myGroupIds: Set<String>,
        otherGroupIds: Set<String>
    ): CcCorner {
        return saveCorner(ccApi.acceptAndChainInvites(cornerId, myGroupIds, otherGroupIds))
    }

    override suspend fun applyToCorner(cornerId: String, groupIds: Set<String>): CcCorner {
        return saveCorner(ccApi.applyToCorner(cornerId, groupIds))
    }

    override suspend fun acceptApplication(cornerId: String, applicationId: String): CcCorner {
        return saveCorner(ccApi.acceptApplication(cornerId, applicationId))
    }

    override suspend fun rejectApplication(cornerId: String, applicationId: String): CcCorner {
        return saveCorner(ccApi.rejectApplication(cornerId, applicationId))
    }

    /**
     * The API returns no corner here, so the cached row is patched locally. Only the matching
     * group in myGroups is marked not joined. If no row exists for cornerId, nothing is written.
     */
    override suspend fun leaveCorner(cornerId: String, groupId: String) {
        ccApi.leaveCorner(cornerId, groupId)
        transactionManager.transaction {
            ccDao.getById(cornerId)?.let { corner ->
                val myGroups = corner.myGroups.map { group ->
                    if (group.id == groupId) group.copy(isJoined = false) else group
                }
                val hasJoinedMyGroups = myGroups.any { group -> group.isJoined }
                // The corner stays joined while any own or other group is still joined. Example:
                // own groups A and B are both joined. Leaving A keeps B joined, so isJoined stays
                // true.
                val isJoined = hasJoinedMyGroups || corner.otherGroups.any { group -> group.isJoined }
                ccDao.upsert(corner.copy(
                    isJoined = isJoined,
                    myGroups = myGroups
                ))
            }
        }
    }

    override fun observeCorner(cornerId: String): Flow<CcCorner?> {
        // Emits null while the DAO has no row for the id.
        return ccDao.observeById(cornerId).map { corner -> corner?.toDomain() }
    }

    override fun observeCorners(): Flow<List<CcCorner>> {
        return ccDao.observeAll().map { corners -> corners.map { corner -> corner.toDomain() } }
    }

    /**
     * If an id appears twice, associate keeps the last name.
     */
    override fun observeAllIdAndNames(): Flow<Map<String, String>> {
        return ccDao.observeAllIdAndNames().map { ccIdAndNames ->
            ccIdAndNames.associate { ccIdAndName ->
                ccIdAndName.id to ccIdAndName.name
            }
        }
    }

    /**
     * Reads the separate image store that refresh reseeds, not the database.
     */
    override fun observeDefaultImageIndex(cornerId: String): Flow<Int> {
        return CcDefaultImageStore.getImageIndex(cornerId)
    }

    override fun observeAllDefaultImageIndexes(): Flow<Map<String, Int>> {
        return CcDefaultImageStore.getAllImageIndexes()
    }

    /**
     * The welcome flag lives in its own datastore, apart from the corner data.
     */
    override fun observeWelcomeDisplayed(): Flow<Boolean> {
        return CoachedCornerDatastore.isWelcomeDisplayed
    }

    override suspend fun setWelcomeDisplayed(displayed: Boolean) {
        CoachedCornerDatastore.setWelcomeDisplayed(displayed)
    }
}
