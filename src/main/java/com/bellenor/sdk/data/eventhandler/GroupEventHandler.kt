package com.bellenor.sdk.data.eventhandler

/**
 * Receives group-related events.
 */
interface GroupEventHandler {

    /**
     * The specified groups are outdated, and need to be resynchronized.
     */
    suspend fun onGroupsOutOfSync(groupIds: Set<String>)

    /**
     * The specified group was renamed.
     */
    suspend fun onGroupRenamed(groupId: String, name: String)

    /**
     * The specified group was deleted.
     */
    suspend fun onGroupDeleted(groupId: String)

    /**
     * The specified (sub)group was added to favourites.
     */
    suspend fun onFavoriteAdded(groupId: String, subgroupId: String?, epochMillis: Long)

    /**
     * The specified (sub)group was removed from favourites.
     */
    suspend fun onFavoriteDeleted(groupId: String, subgroupId: String?)

}
