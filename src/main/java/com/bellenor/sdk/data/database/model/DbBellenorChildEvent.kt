/*
 * Room table linking a parent bellenor to a child bellenor id, with one row per pair.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting the parent bellenor removes its rows, while childBellenorId has no foreign key here.
 */
@Entity(
    primaryKeys = ["parentBellenorId", "childBellenorId"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["parentBellenorId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = ["parentBellenorId"])],
)
data class DbBellenorChildEvent(
    val parentBellenorId: String,
    val childBellenorId: String,
)
