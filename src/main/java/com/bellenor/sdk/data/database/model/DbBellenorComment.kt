package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.mention.Mention

/** Local comment. Relates N:1 with [DbBellenor]. */
@Entity(
    foreignKeys =
        [
            ForeignKey(
                entity = DbBellenor::class,
                parentColumns = ["id"],
                childColumns = ["bellenorId"],
                onDelete = ForeignKey.CASCADE,
            )
        ],
    indices = [Index("bellenorId"), Index("parentId"), Index("epochMillis")],
)
/**
 * Rows are deleted along with their DbBellenor. Image width and height default to 0 rather than null,
 * so a comment without an image reports zero size.
 */
data class DbBellenorComment(
    /** Comment id. */
    @PrimaryKey val id: String,
    /** Event id this comment belongs to. */
    val bellenorId: String,
    /** Parent comment id (thread); null if top-level. */
    val parentId: String?,
    /** Profile id of the author. */
    val fromProfileId: String,
    /** Timestamp epoch millis. */
    val epochMillis: Long,
    /** Comment text. */
    val text: String?,
    /** Optional comment image URL, if the comment contains an image. */
    val imageUrl: String? = null,
    /** Optional comment image width in pixels. */
    val imageWidth: Int = 0,
    /** Optional comment image height in pixels. */
    val imageHeight: Int = 0,
    /** Whether the comment was edited after creation. */
    val edited: Boolean = false,
    override val reactions: Map<String, Map<String, Long>>? = null,
    /** Structured mentions for this comment, if any. */
    val mentions: List<Mention>? = null,
) : DbReactable<DbBellenorComment> {

    /**
     * Returns a copy with only reactions replaced; passing null clears them, and every other field
     * keeps its value.
     */
    override fun copyWithReactions(reactions: Map<String, Map<String, Long>>?): DbBellenorComment =
        copy(reactions = reactions)
}
