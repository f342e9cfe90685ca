/*
 * Describes a poll post as a PostOverview: the shared post fields are passed in, while title,
 * type, activity and engagement are derived from the poll's own fields.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

data class PollPostOverview(
    override val id: String,
    override val ownerId: String?,
    override val groupId: String?,
    override val subgroupIds: Set<String>?,
    override val timestamp: Instant,
    override val isMuted: Boolean,
    override val isUnread: Boolean,
    override val isClientOutOfDate: Boolean,
    override val isCommentsDisabled: Boolean,
    override val reactions: Reactions?,
    val pollType: PollType,
    val question: String,
    val description: String,
    val dueBy: Instant,
    val isMultipleChoice: Boolean,
    val isExpired: Boolean,
    val isVotesHidden: Boolean,
    val responseType: PollResponseType?,
) : PostOverview() {
    override val title: String get() = question
    override val type: PostType get() = PostType.POLL
    /**
     * Polls carry no active state, so isActive is always null for this type.
     */
    override val isActive: Boolean? get() = null
    /**
     * Only an UNANSWERED response marks the poll unengaged; a null responseType counts as engaged,
     * as does any other response.
     */
    override val isUnengaged: Boolean get() = responseType == PollResponseType.UNANSWERED
}
