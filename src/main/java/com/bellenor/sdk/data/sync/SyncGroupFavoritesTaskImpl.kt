/*
 * Refreshes group favorites at most once per stored flag: invoke fetches only while the flag is
 * false and then sets it. Reset clears the flag so that the next invoke fetches again.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncGroupFavoritesTask

class SyncGroupFavoritesTaskImpl(
    private val groupRepository: GroupRepository,
    private val sessionPropertyDao: SessionPropertyDao,
) : SyncGroupFavoritesTask {
    override suspend fun invoke() {
        if (!sessionPropertyDao.isGroupFavoritesSynced) {
            groupRepository.refreshGroupFavorites()
            // The flag is set only after the refresh returns, so a refresh that throws leaves it
            // false and the next invoke retries.
            sessionPropertyDao.isGroupFavoritesSynced = true
        }
    }

    override suspend fun reset() {
        sessionPropertyDao.isGroupFavoritesSynced = false
    }
}
