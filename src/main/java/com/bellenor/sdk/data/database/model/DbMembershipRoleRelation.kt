/*
 * Room join table linking a membership to a group role, with isSelf and isPending flags kept on
 * each link.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key allows each role per group at most once per membership; the role reference
 * uses the roleId and groupId pair, and deleting the membership or the role removes the link.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbMembership::class,
            parentColumns = ["id"],
            childColumns = ["membershipId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = DbGroupRole::class,
            parentColumns = ["roleId", "groupId"],
            childColumns = ["roleId", "groupId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    primaryKeys = ["membershipId", "roleId", "groupId"],
    indices = [
        Index(value = ["groupId"]),
        Index(value = ["roleId", "isSelf", "isPending"]),
        Index(value = ["membershipId"]),
        Index(value = ["roleId", "groupId"]),
    ]
)
data class DbMembershipRoleRelation(
    val membershipId: String,
    val roleId: String,
    val groupId: String,
    val isSelf: Boolean,
    val isPending: Boolean
)
