package com.bellenor.sdk.data

import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.LegacyDatabase
import com.bellenor.sdk.data.database.dao.GroupFavoriteDao
import com.bellenor.sdk.data.database.dao.GroupInviteDao
import com.bellenor.sdk.data.database.dao.GroupPayoutAccountDao
import com.bellenor.sdk.data.database.source.GroupDbSource
import com.bellenor.sdk.data.database.source.ProfileDbSource

/**
 * Each DAO and source is created on first request and then reused for this instance.
 */
internal class LegacyDatabaseImpl : LegacyDatabase {
    private val profileDbSourceImpl by lazy { ProfileDbSourceImpl() }
    private val groupPayoutAccountDaoImpl by lazy { GroupPayoutAccountDaoImpl() }
    /**
     * The group source gets the same payout DAO instance that groupPayoutAccountDao() returns.
     */
    private val groupDbSourceImpl by lazy { GroupDbSourceImpl(groupPayoutAccountDaoImpl) }
    private val groupFavoriteDaoImpl by lazy { GroupFavoriteDaoImpl() }
    private val groupInviteDaoImpl by lazy { GroupInviteDaoImpl() }

    override fun groupDbSource(): GroupDbSource = groupDbSourceImpl

    override fun groupFavoriteDao(): GroupFavoriteDao = groupFavoriteDaoImpl

    override fun groupInviteDao(): GroupInviteDao = groupInviteDaoImpl

    override fun groupPayoutAccountDao(): GroupPayoutAccountDao = groupPayoutAccountDaoImpl

    override fun profileDbSource(): ProfileDbSource = profileDbSourceImpl

    /**
     * Delegates to CoreDatabase, and the block's result is returned unchanged.
     */
    override fun <R : Any?> transaction(block: () -> R): R {
        return CoreDatabase.transaction(block)
    }
}
