package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * past is part of the key, so one bellenor may be listed as both past and upcoming for the same group
 * and subgroup.
 */
@Entity(
    primaryKeys = ["bellenorId", "groupId", "subgroupId", "past"],
    foreignKeys = [
        ForeignKey(
            entity = DbBellenor::class,
            parentColumns = ["id"],
            childColumns = ["bellenorId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("groupId", "subgroupId", "past"),
        Index("bellenorId")
    ]
)
/**
 * startTimestamp may be null.
 */
data class DbBellenorListEntry(
    /** @see DbBellenor.id */
    val bellenorId: String,
    val groupId: String,
    val subgroupId: String,
    val past: Boolean,
    val startTimestamp: Long?
)
