/*
 * Room entity marking one range of message numbers for a thread; a thread may hold several ranges,
 * and isPrimary defaults to false.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = [
        "threadId",
        "minMsgNum",
        "maxMsgNum"
    ],
    indices = [
        Index("threadId"),
    ],
)
data class DbChatPagingBound(
        val threadId: String,
        val minMsgNum: Int,
        val maxMsgNum: Int,
        val isPrimary: Boolean = false,
)
