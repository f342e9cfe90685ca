/*
 * Stores a post's title, body, state, visibility and optional media as a single Room row per post,
 * keyed by the post id.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostVisibility

/**
 * The foreign key cascades on delete, so removing the parent DbPost row also removes this content
 * row.
 */
@Entity(
    indices = [Index("postId")],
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
/**
 * A row built without state or visibility describes a published post visible to all. A row built
 * without mediaList leaves it null.
 */
data class DbPostPlainContent(
    @PrimaryKey
    val postId: String,
    val title: String,
    val body: String,
    val state: PostState = PostState.PUBLISHED,
    val visibility: PostVisibility = PostVisibility.ALL,
    val mediaList: List<PostMedia>? = null,
)
