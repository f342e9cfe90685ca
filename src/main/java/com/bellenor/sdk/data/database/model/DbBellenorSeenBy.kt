package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * A recipient is recorded at most once per bellenor. Its rows are deleted along with their DbBellenor.
 */
@Entity(
    primaryKeys = ["bellenorId", "recipientId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["bellenorId"])]
)
data class DbBellenorSeenBy(
    val bellenorId: String,
    val recipientId: String
)
