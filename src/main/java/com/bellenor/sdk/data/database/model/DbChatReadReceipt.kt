/*
 * Room table keeping one readNum per thread and profile pair, where a duplicate pair breaks the
 * composite key.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["threadId", "profileId"],
    indices = [Index(value = ["threadId"])]
)
data class DbChatReadReceipt(
    val threadId: String,
    val profileId: String,
    val readNum: Int
)
