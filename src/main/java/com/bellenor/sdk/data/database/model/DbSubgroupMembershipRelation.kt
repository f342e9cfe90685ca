/*
 * Room join table linking memberships to subgroups, with a group id stored on each link.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key allows each membership and subgroup pair only once, and deleting either the
 * subgroup row or the membership row deletes the link. groupId is indexed but has no foreign key
 * of its own.
 */
@Entity(
    primaryKeys = ["membershipId", "subgroupId"],
    foreignKeys = [
        ForeignKey(
            entity = DbSubgroup::class,
            parentColumns = ["id"],
            childColumns = ["subgroupId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = DbMembership::class,
            parentColumns = ["id"],
            childColumns = ["membershipId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("groupId"),
        Index("subgroupId"),
        Index("membershipId")
    ]
)
data class DbSubgroupMembershipRelation(
    val subgroupId: String,
    val membershipId: String,
    val groupId: String
)
