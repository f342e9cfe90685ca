package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * One row per parent, child and host triple; rows are deleted when the parent DbBellenor is deleted.
 */
@Entity(
    primaryKeys = ["parentBellenorId", "childBellenorId", "hostProfileId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["parentBellenorId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index("parentBellenorId")],
)
data class DbBellenorChildHostSelection(
    val parentBellenorId: String,
    val childBellenorId: String,
    val hostProfileId: String,
)
