/*
 * Read-only Room view that joins each plain-type post with its plain content row and a count of
 * its comments, so one query returns a full post summary.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.post.PostMedia
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.PostVisibility

/**
 * The inner join leaves out plain posts that lack a DbPostPlainContent row, and the correlated
 * subquery counts comments per post, giving 0 when there are none.
 */
@DatabaseView(
    value = """
        SELECT
            p.id AS id,
            p.ownerId AS ownerId,
            p.groupId AS groupId,
            p.subgroupIds AS subgroupIds,
            p.epochMillis AS epochMillis,
            p.muted AS muted,
            p.unread AS unread,
            p.clientOutOfDate AS clientOutOfDate,
            p.commentsDisabled AS commentsDisabled,
            p.reactions AS reactions,
            pc.title AS title,
            pc.body AS body,
            pc.state AS state,
            pc.visibility AS visibility,
            pc.mediaList AS mediaList,
            p.attachments AS attachments,
            (SELECT COUNT(*) FROM DbPostComment WHERE postId = p.id) AS commentCount
        FROM DbPost AS p
        JOIN DbPostPlainContent AS pc ON p.id = pc.postId
        WHERE p.type = 'PLAIN'
    """,
)
/**
 * Room maps result columns to these properties by alias name, so an alias and its property must be
 * renamed together.
 */
data class DbPlainPostOverview(
    val id: String,
    val ownerId: String?,
    val groupId: String?,
    val subgroupIds: List<String>?,
    val epochMillis: Long,
    val muted: Boolean,
    val unread: Boolean,
    val clientOutOfDate: Boolean,
    val commentsDisabled: Boolean,
    val reactions: Map<String, Map<String, Long>>?,
    val title: String,
    val body: String,
    val state: PostState,
    val visibility: PostVisibility,
    val mediaList: List<PostMedia>?,
    val attachments: List<Attachment>?,
    val commentCount: Int,
)
