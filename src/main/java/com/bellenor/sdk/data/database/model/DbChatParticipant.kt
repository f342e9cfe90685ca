/*
 * Room table holding one row per thread and profile pair, indexed by thread; isFormer defaults to
 * false.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["threadId", "profileId"],
    indices = [Index(value = ["threadId"])]
)
data class DbChatParticipant (
    val threadId: String,
    val profileId: String,
    val isFormer: Boolean = false
)
