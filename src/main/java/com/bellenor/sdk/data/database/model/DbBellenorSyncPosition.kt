/*
 * Room table keeping at most one cursorTimestamp and prevId pair per past, groupId and subgroupId
 * key; both may be null.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity

@Entity(primaryKeys = ["past", "groupId", "subgroupId"])
data class DbBellenorSyncPosition(
    val past: Boolean,
    val groupId: String,
    val subgroupId: String,
    val cursorTimestamp: Long?,
    val prevId: String?,
)
