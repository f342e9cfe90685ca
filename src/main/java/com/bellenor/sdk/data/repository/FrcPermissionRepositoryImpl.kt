package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.domain.repository.FrcPermissionRepository

/**
 * Implements the [FrcPermissionRepository] contract by reading, from the local [GroupDbStore],
 * the profile IDs that may manage FRC for a group.
 */
class FrcPermissionRepositoryImpl(private val groupDbStore: GroupDbStore) : FrcPermissionRepository {
    /**
     * The nullable group ID is passed to the store unchanged; this class adds no filtering or
     * fallback of its own.
     */
    override suspend fun getManageFrcAdminProfileIds(groupGid: String?): Set<String> = groupDbStore.getFrcManagerProfileIds(groupGid)
}
