/*
 * Marks a list as up to date through the presence of a row that holds only its four key columns.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import com.bellenor.sdk.domain.model.post.PostTypeFilter

/**
 * The extra indices let queries filter by type filter, by group, or by group and subgroup without
 * the full key.
 */
@Entity(
    primaryKeys = ["typeFilter", "groupId", "subgroupId", "variant"],
    indices = [Index("typeFilter"), Index("groupId"), Index("groupId", "subgroupId")],
)
data class DbPostSyncUpToDate(
    val typeFilter: PostTypeFilter,
    val groupId: String,
    val subgroupId: String,
    val variant: String = "",
)
