/*
 * Room table of queued actions, each stored with its type, target key, activity, time and payload.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.data.model.PendingActionPayload
import com.bellenor.sdk.data.model.PendingActionType

/**
 * The unique index allows at most one row per type and targetKey pair, and the timestamp index
 * serves lookups ordered or filtered by time.
 */
@Entity(
    indices = [
        Index(value = ["type", "targetKey"], unique = true),
        Index(value = ["timestamp"]),
    ],
)
data class DbPendingAction(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val type: PendingActionType,
    val targetKey: String,
    val activity: String,
    val timestamp: Long,
    val payload: PendingActionPayload,
)
