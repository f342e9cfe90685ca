/*
 * Gives one access point to the legacy group, profile, profile-merge and invite stores and DAOs,
 * each held as a lazy singleton per instance, and sends transactions to CoreDatabase.
 */
package com.bellenor.sdk.data.database

import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.database.store.ProfileMergeDbStore

/**
 * Each DAO and store is created on first request and then reused for this instance.
 */
internal class LegacyDatabaseImpl : LegacyDatabase {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * instance.
     */
    private val profileDbStoreImpl by lazy { ProfileDbStoreImpl() }
    private val profileMergeDbStoreImpl by lazy { ProfileMergeDbStoreImpl() }
    private val groupPayoutAccountDaoImpl by lazy { GroupPayoutAccountDaoImpl() }
    /**
     * The group store gets the same payout DAO instance that groupPayoutAccountDao() returns.
     */
    private val groupDbStoreImpl by lazy { GroupDbStoreImpl(groupPayoutAccountDaoImpl) }
    private val groupInviteDaoImpl by lazy { GroupInviteDaoImpl() }

    override fun groupDbStore(): GroupDbStore = groupDbStoreImpl

    override fun profileDbStore(): ProfileDbStore = profileDbStoreImpl

    override fun profileMergeDbStore(): ProfileMergeDbStore = profileMergeDbStoreImpl

    override fun groupInviteDao(): GroupInviteDao = groupInviteDaoImpl

    override fun groupPayoutAccountDao(): GroupPayoutAccountDao = groupPayoutAccountDaoImpl

    /**
     * The block runs inside a CoreDatabase transaction, and its return value, which may be null,
     * is passed back unchanged.
     */
    override fun <R : Any?> transaction(block: () -> R): R {
        return CoreDatabase.transaction(block)
    }
}
