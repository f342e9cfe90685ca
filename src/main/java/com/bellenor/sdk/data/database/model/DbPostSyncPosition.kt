/*
 * Keeps one paging cursor per list, keyed by type filter, group, subgroup and variant.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import com.bellenor.sdk.domain.model.post.PostTypeFilter

/**
 * The key is the list columns of DbPostListEntry without postId. This table has no foreign key to
 * posts.
 */
@Entity(
    primaryKeys = ["typeFilter", "groupId", "subgroupId", "variant"],
    indices = [Index("typeFilter")],
)
data class DbPostSyncPosition(
    val typeFilter: PostTypeFilter,
    val groupId: String,
    val subgroupId: String,
    val variant: String = "",
    val cursorTimestamp: Long?,
    val prevId: String?,
)
