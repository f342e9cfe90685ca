/*
 * Describes one stored comment as a Room table row that belongs to a DbPost through postId.
 * Because of the cascading foreign key, deleting a post also deletes all of its comments. A
 * comment cannot be inserted until its post exists.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.mention.Mention

/**
 * The postId index also backs the foreign key, so the cascade delete does not have to scan the
 * whole comment table.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbPost::class,
            parentColumns = ["id"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("postId"),
        Index("parentId"),
        Index("epochMillis")
    ]
)
data class DbPostComment(
    @PrimaryKey
    val id: String,
    val postId: String,
    val parentId: String?,
    val fromProfileId: String,
    val epochMillis: Long,
    val text: String?,
    val imageUrl: String? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val edited: Boolean = false,
    override val reactions: Map<String, Map<String, Long>>? = null,
    val mentions: List<Mention>? = null,
) : DbReactable<DbPostComment> {
    /**
     * Same copy pattern as DbPost: only the reactions change, and the original comment stays as it
     * was.
     */
    override fun copyWithReactions(
        reactions: Map<String, Map<String, Long>>?
    ): DbPostComment = copy(
        reactions = reactions
    )
}
