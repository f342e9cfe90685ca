/*
 * Room table of child chat threads, one row per thread ID with its timestamp.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbChildChatThreadEntry(
    @PrimaryKey val threadId: String,
    val timestamp: Long
)
