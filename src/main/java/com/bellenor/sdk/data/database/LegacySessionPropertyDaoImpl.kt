/*
 * Passes each read and write of the group and invite sync flags straight to DaoManager's session
 * property DAO. This class holds no state of its own.
 */
package com.bellenor.sdk.data.database

import com.bellenor.model.dao.DaoManager

internal class LegacySessionPropertyDaoImpl : LegacySessionPropertyDao {
    override fun isGroupInvitesSynced(): Boolean = DaoManager.sessionPropertyDao.isGroupInvitesSynced

    override fun isGroupsSynced(): Boolean = DaoManager.sessionPropertyDao.isGroupsSynced

    override fun setGroupInvitesSynced(isSynced: Boolean) {
        DaoManager.sessionPropertyDao.setGroupInvitesSynced(isSynced)
    }

    override fun setGroupsSynced(isSynced: Boolean) {
        DaoManager.sessionPropertyDao.setGroupsSynced(isSynced)
    }
}
