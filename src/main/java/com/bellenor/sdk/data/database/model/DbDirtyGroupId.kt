/*
 * Room table of group ids; the primary key keeps each id only once.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbDirtyGroupId(
    @PrimaryKey
    val groupId: String,
)
