/*
 * Room table listing post ids under each PostTypeFilter; a row is removed when its referenced
 * DbPost row is deleted.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.bellenor.sdk.domain.model.post.PostTypeFilter

/**
 * The composite key lets one post appear once under each filter, and the typeFilter index serves
 * reads by filter.
 */
@Entity(
    primaryKeys = ["postId", "typeFilter"],
    foreignKeys = [
        ForeignKey(
            entity = DbPost::class,
            parentColumns = ["id"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("typeFilter"),
        Index("postId")
    ]
)
data class DbUnengagedPostListEntry(
    val postId: String,
    val typeFilter: PostTypeFilter
)
