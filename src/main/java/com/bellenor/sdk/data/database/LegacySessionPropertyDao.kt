package com.bellenor.sdk.data.database

/**
 * Sync flags kept in the legacy database's session properties.
 */
interface LegacySessionPropertyDao {
    fun isGroupInvitesSynced(): Boolean

    fun isGroupsSynced(): Boolean

    fun setGroupInvitesSynced(isSynced: Boolean)

    fun setGroupsSynced(isSynced: Boolean)
}
