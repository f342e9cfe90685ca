package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType

/**
 * Deleting a DbBellenor deletes its tasks. bellenorId must name an existing DbBellenor id, and the index
 * saves scanning this table on each parent lookup.
 */
@Entity(
    indices = [
        Index(value = ["bellenorId"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class DbBellenorTask(
    @PrimaryKey val id: String,
    val bellenorId: String,
    val name: String,
    val description: String? = null,
    val taskType: BellenorTaskType,
    val adultsOnly: Boolean = false,
    val limitCount: Int = 0,
    val remainingCount: Int = 0,
    val orderIndex: Int
)
