/*
 * Room table holding each chat thread id once, with its timestamp.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbPinnedChatThreadEntry(
    @PrimaryKey
    val threadId: String,
    val timestamp: Long,
)
