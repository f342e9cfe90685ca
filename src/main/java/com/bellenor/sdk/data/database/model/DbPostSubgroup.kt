/*
 * Room join table linking posts to subgroups, where the composite key allows each pair once and
 * rows are deleted along with their DbPost.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The separate subgroupId index serves lookups by subgroup, which a key led by postId does not.
 */
@Entity(
    primaryKeys = ["postId", "subgroupId"],
    foreignKeys = [ForeignKey(
        entity = DbPost::class,
        parentColumns = ["id"],
        childColumns = ["postId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("postId"), Index("subgroupId")]
)
data class DbPostSubgroup(
    val postId: String,
    val subgroupId: String
)
