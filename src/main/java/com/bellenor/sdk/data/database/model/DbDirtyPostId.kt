/*
 * Room table of post ids, where the primary key stores each id once.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbDirtyPostId(
    @PrimaryKey
    val postId: String
)
