/*
 * Wraps a poll post overview together with its group's name and image, as the poll case of the
 * post item hierarchy. Poll fields and the shared post fields are getters that read post each time
 * they are accessed. equals and hashCode use post, groupName by its text, and groupImage, so two
 * items whose group names are different CharSequence types holding the same text are equal.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PollPostOverview
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.reaction.Reactions
import kotlinx.datetime.Instant

data class UiPollPostItem(
    val post: PollPostOverview,
    override val groupName: CharSequence?,
    override val groupImage: String?,
) : UiPostItem() {

    // Group names are compared by their text content, not by CharSequence identity.
    override fun equals(other: Any?): Boolean = other is UiPollPostItem
            && post == other.post
            && groupName?.toString() == other.groupName?.toString()
            && groupImage == other.groupImage

    /**
     * Combines the same three values equals compares, each step multiplying by 31: post's hash,
     * then groupName's text hash, then groupImage's hash, with 0 for either when null.
     */
    override fun hashCode(): Int {
        var result = post.hashCode()
        result = 31 * result + (groupName?.toString()?.hashCode() ?: 0)
        result = 31 * result + (groupImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "UiPollPostItem(post=$post, groupName=$groupName, groupImage=$groupImage)"

    // overview attributes

    val responseType: PollResponseType? get() = post.responseType
    val pollType: PollType get() = post.pollType
    val question: String get() = post.question
    val description: String get() = post.description
    val isVotesHidden: Boolean get() = post.isVotesHidden
    val isMultipleChoice: Boolean get() = post.isMultipleChoice
    val dueBy: Instant get() = post.dueBy
    val isExpired: Boolean get() = post.isExpired

    // scalar accessors

    override val id: String get() = post.id
    override val ownerId: String? get() = post.ownerId
    /**
     * Constant POLL, not taken from post, so the reported type never depends on the overview's own
     * data.
     */
    override val postType: PostType get() = PostType.POLL
    override val groupId: String? get() = post.groupId
    override val title: String get() = post.title
    override val timestamp: Instant get() = post.timestamp

    override val isCommentsDisabled: Boolean get() = post.isCommentsDisabled
    override val isClientOutOfDate: Boolean get() = post.isClientOutOfDate
    override val reactions: Reactions? get() = post.reactions
    override val subgroupIds: Set<String>? get() = post.subgroupIds
    override val isUnread: Boolean get() = post.isUnread
    override val isUnengaged: Boolean get() = post.isUnengaged
    override val isMuted: Boolean get() = post.isMuted

}
