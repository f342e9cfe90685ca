/*
 * Records which posts belong to a list as Room rows, where a list is identified by type filter,
 * group, subgroup and variant, and each row points at a stored DbPost.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.post.PostTypeFilter

/**
 * The five-column primary key lets a post appear only once in a given list. The cascading foreign
 * key removes the post's list rows when its DbPost row is deleted.
 */
@Entity(
    primaryKeys = ["postId", "typeFilter", "groupId", "subgroupId", "variant"],
    indices =
        [
            Index("typeFilter", "groupId", "subgroupId", "variant"),
            Index("postId"),
            Index("postId", "variant"),
        ],
    foreignKeys =
        [
            ForeignKey(
                entity = DbPost::class,
                parentColumns = ["id"],
                childColumns = ["postId"],
                onDelete = ForeignKey.CASCADE,
            )
        ],
)
data class DbPostListEntry(
    val postId: String,
    val typeFilter: PostTypeFilter,
    val groupId: String,
    val subgroupId: String,
    val variant: String = "",
)
