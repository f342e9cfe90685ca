/*
 * Room table of subgroups, each owned by one DbGroup row; deleting that group row also deletes its
 * subgroups through the cascading foreign key.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Database entity representing a subgroup.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbGroup::class,
            parentColumns = ["id"],
            childColumns = ["groupId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("groupId")
    ]
)
/**
 * groupId is indexed for lookups by group and for the cascade delete; imageUrl is the only
 * nullable column.
 */
data class DbSubgroup(
    @PrimaryKey val id: String,
    val groupId: String,
    val name: String,
    val imageUrl: String?,
    val color: Int
)
