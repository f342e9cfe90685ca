/*
 * Room entity keeping one sync cursor per post type filter; timestamp and previous id may be null.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.post.PostTypeFilter

@Entity
data class DbUnengagedPostSyncPosition(
    @PrimaryKey val typeFilter: PostTypeFilter,
    val maxTimestamp: Long?,
    val prevId: String?
)
