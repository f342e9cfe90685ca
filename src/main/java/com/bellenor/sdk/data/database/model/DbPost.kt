/*
 * Describes one stored post as a Room table row, with indexes for lookups by group, type and time.
 * It implements DbReactable, so a reaction update creates a new copy of the row and does not
 * change the existing one.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.post.PostType

/**
 * Each index covers a single column, so a query that filters on several of these columns can use
 * only one of them at a time.
 */
@Entity(
    indices = [
        Index("groupId"),
        Index("type"),
        Index("epochMillis")
    ]
)
data class DbPost(
    @PrimaryKey
    val id: String,
    val type: PostType,
    val ownerId: String?,
    val groupId: String?,
    val subgroupIds: List<String>?,
    val epochMillis: Long,
    val owned: Boolean = false,
    val muted: Boolean = false,
    val unread: Boolean = false,
    val clientOutOfDate: Boolean = false,
    val commentsDisabled: Boolean = false,
    override val reactions: Map<String, Map<String, Long>>? = null,
    val attachments: List<Attachment>? = null,
) : DbReactable<DbPost> {
    /**
     * Uses the data-class copy, so every other field keeps its value and this instance is left
     * unchanged; passing null clears the reactions.
     */
    override fun copyWithReactions(
        reactions: Map<String, Map<String, Long>>?
    ): DbPost = copy(
        reactions = reactions
    )
}
