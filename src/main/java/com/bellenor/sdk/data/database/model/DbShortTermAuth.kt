/*
 * Room table row storing one token and its timestamp per id.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class DbShortTermAuth(
    @PrimaryKey val id: String,
    val token: String,
    val timestamp: Long,
)
