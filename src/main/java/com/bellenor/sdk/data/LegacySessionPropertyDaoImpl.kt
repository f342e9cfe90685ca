package com.bellenor.sdk.data

import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.data.database.LegacySessionPropertyDao

/**
 * Each call fetches the session property DAO from DaoManager again instead of caching it.
 */
internal class LegacySessionPropertyDaoImpl : LegacySessionPropertyDao {
    override fun isGroupInvitesSynced(): Boolean = DaoManager.getSessionPropertyDao().isGroupInvitesSynced()

    override fun isGroupsSynced(): Boolean = DaoManager.getSessionPropertyDao().isGroupsSynced()

    override fun setGroupInvitesSynced(isSynced: Boolean) {
        DaoManager.getSessionPropertyDao().setGroupInvitesSynced(isSynced)
    }

    override fun setGroupsSynced(isSynced: Boolean) {
        DaoManager.getSessionPropertyDao().setGroupsSynced(isSynced)
    }
}
