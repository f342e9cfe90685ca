/*
 * Room table holding a token and a Long timestamp for each string id.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbTempAuthInfo(
    @PrimaryKey val id: String,
    val token: String,
    val timestamp: Long
)
