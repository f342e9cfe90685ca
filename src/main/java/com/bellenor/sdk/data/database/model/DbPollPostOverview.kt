/*
 * Defines a read-only Room database view that flattens each poll post into one row. It combines
 * post metadata from DbPost with poll fields from DbPoll, so queries can list polls without
 * loading their relations.
 */
package com.bellenor.sdk.data.database.model

import androidx.room.DatabaseView
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType

/**
 * The inner join drops any post that has no DbPoll row, and the WHERE clause keeps only posts
 * whose type is 'POLL'. Each alias must match a property name below for Room to map the column.
 */
@DatabaseView(
    """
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
            pl.type AS pollType,
            pl.bellenorId AS bellenorId,
            pl.question AS question,
            pl.description AS description,
            pl.dueBy AS dueBy,
            pl.multipleChoice AS multipleChoice,
            pl.expired AS expired,
            pl.hideVotes AS hideVotes,
            pl.responseType AS responseType
        FROM DbPost AS p
        JOIN DbPoll AS pl ON p.id = pl.postId
        WHERE p.type = 'POLL'
    """,
)
/**
 * pollType holds the poll's own type column, aliased so it does not clash with the post's type
 * column, which is used only as a filter and is not selected.
 */
data class DbPollPostOverview(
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
    val pollType: PollType,
    val bellenorId: String?,
    val question: String,
    val description: String?,
    val dueBy: Long,
    val multipleChoice: Boolean,
    val expired: Boolean,
    val hideVotes: Boolean,
    val responseType: PollResponseType?,
)
