/*
 * Room table pairing a thread with a variant string, one row per pair, with indexes on both
 * columns and an optional timestamp.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["threadId", "variant"],
    indices = [Index(value = ["variant"]), Index(value = ["threadId"])]
)
data class DbChatThreadListEntry(
    val threadId: String,
    val variant: String,
    val timestamp: Long? = null,
)
