package com.bellenor.sdk.domain.model.poll

import com.bellenor.sdk.util.time.startOfTomorrow
import kotlinx.datetime.Instant

/**
 * Represents a poll attached to a post.
 */
data class Poll(
    /**
     * ID of the post.
     */
    val postId: String,
    /**
     * The poll's type.
     */
    val type: PollType,
    val bellenorId: String?,
    /**
     * The question.
     */
    val question: String,
    /**
     * The description or details.
     */
    val description: String,
    /**
     * The date and time when voting will be closed.
     */
    val dueBy: Instant,
    /**
     * Whether multiple choices are allowed.
     */
    val isMultipleChoice: Boolean,
    /**
     * Whether the voting period has closed.
     */
    val isExpired: Boolean,
    /**
     * Whether votes are hidden.
     */
    val isVotesHidden: Boolean,
    /**
     * The poll options.
     */
    val options: List<PollOption>,
    /**
     * The voting information for members voted on behalf of.
     */
    val onBehalfOfs: List<PollOnBehalfOf>,
    /**
     * List of voters that have blank votes.
     */
    val blankVoters: List<PollRespondent>,
    /**
     * Number of unanswered poll votes.
     */
    val unansweredCount: Int,
    /**
     * Whether it's still in voting mode.
     */
    val isVoting: Boolean,
) {
    /**
     * Returns null when no option matches; with duplicate IDs, the first in list order wins.
     */
    fun getOptionById(optionId: String): PollOption? = options.find { it.id == optionId }

    fun isBlankVotedBy(membershipId: String) = blankVoters.any { it.membershipId == membershipId }

    /**
     * True for any due time before the start of tomorrow, including times already past, not just
     * later today.
     */
    fun isExpiredToday() = dueBy < startOfTomorrow()

    /**
     * Whether all unanswered votes belong to the on-behalf-of entries that are unanswered.
     */
    fun isOnlyMeUnanswered() = unansweredCount > 0 && onBehalfOfs.count { it.isUnanswered } >= unansweredCount

    /**
     * Throws NoSuchElementException when options is empty; with ties, the shared highest count is
     * returned.
     */
    val mostVotesCount: Int
        get() = options.maxOf { it.voters.size }
}
