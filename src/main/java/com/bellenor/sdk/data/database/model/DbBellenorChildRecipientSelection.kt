package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * A member or profile id appears at most once per parent and child; deleting the parent DbBellenor
 * removes these rows.
 */
@Entity(
    primaryKeys = ["parentBellenorId", "childBellenorId", "memberOrProfileId"],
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
data class DbBellenorChildRecipientSelection(
    val parentBellenorId: String,
    val childBellenorId: String,
    val memberOrProfileId: String,
)
