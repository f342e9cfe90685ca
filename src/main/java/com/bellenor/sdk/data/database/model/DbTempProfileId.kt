/*
 * Room table whose only column, tempProfileId, is also its primary key.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbTempProfileId(
    @PrimaryKey val tempProfileId: String
)
