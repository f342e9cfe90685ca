/*
 * Room entity holding a post's title, body, state, visibility, media and attachments, keyed by
 * post id so each DbPost has at most one content row, which is deleted along with that DbPost.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostVisibility

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = DbPost::class,
            parentColumns = ["id"],
            childColumns = ["postId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("postId")]
)
/**
 * Through these defaults, content built from only the id, title and body is PUBLISHED with ALL
 * visibility and has null media and attachments.
 */
data class DbPostContent(
    @PrimaryKey val postId: String,
    val title: String,
    val body: String,
    val state: PostState = PostState.PUBLISHED,
    val visibility: PostVisibility = PostVisibility.ALL,
    val mediaList: List<PostMedia>? = null,
    val attachments: List<Attachment>? = null,
)
