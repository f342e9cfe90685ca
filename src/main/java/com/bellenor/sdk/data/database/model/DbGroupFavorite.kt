/*
 * Room row that marks a subgroup of a group as a favorite, stamped in epoch milliseconds.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity

/**
 * The composite key allows each groupId and subgroupId pair only once.
 */
@Entity(
    primaryKeys = [
        "groupId",
        "subgroupId",
    ],
)
data class DbGroupFavorite(
    val groupId: String,
    val subgroupId: String,
    val epochMillis: Long,
)
