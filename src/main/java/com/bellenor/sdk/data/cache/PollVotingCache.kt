/*
 * Keeps poll votes made locally, per post, and overlays them on the poll vote lists read from the
 * database. voteOption and voteBlank record a Voting in that post's PollVoting and first drop
 * earlier votings of the same membership, as the poll kind requires. apply then replays every
 * recorded Voting, in the order recorded, over the option and blank vote lists. The map is the
 * shared state and every cache method locks on it, so the cache touches each PollVoting only under
 * that lock. Entries stay until clearVoting or clear drops them.
 */
package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollWithRelations

class PollVotingCache {

    /**
     * Keyed by post id. An entry is created on the first vote for a post and stays even after
     * removeVoting empties its list.
     */
    private val pollVotingMap = mutableMapOf<String, PollVoting>()

    fun apply(pollWithRelations: DbPollWithRelations): DbPollWithRelations {
        val postId = pollWithRelations.poll.postId
        val optionVotes = pollWithRelations.optionVotes.orEmpty()
        val blankVotes = pollWithRelations.blankVotes.orEmpty()
        val (options, blanks) = apply(postId, optionVotes, blankVotes)
        // The identity check lets callers keep the same instance when nothing was overlaid, for
        // example when the post has no entry. A null list on the input becomes an empty list, so
        // the check fails and a copy with empty lists is returned.
        return if (options === pollWithRelations.optionVotes && blanks === pollWithRelations.blankVotes) {
            pollWithRelations
        } else {
            pollWithRelations.copy(optionVotes = options, blankVotes = blanks)
        }
    }

    fun apply(
        postId: String,
        optionVotes: List<DbPollOptionVote>,
        blankVotes: List<DbPollBlankVote>,
    ): Pair<List<DbPollOptionVote>, List<DbPollBlankVote>> = synchronized(pollVotingMap) {
        // With no entry for the post, the inputs come back unchanged.
        pollVotingMap[postId]?.apply(
            postId = postId,
            optionVotes = optionVotes,
            blankVotes = blankVotes,
        ) ?: Pair(optionVotes, blankVotes)
    }

    fun clear() {
        synchronized(pollVotingMap) {
            pollVotingMap.clear()
        }
    }

    fun clearVoting(postId: String) {
        synchronized(pollVotingMap) {
            pollVotingMap.remove(postId)
        }
    }

    fun findVoting(
        postId: String,
        optionId: String,
        membershipId: String,
    ): Voting? {
        return synchronized(pollVotingMap) {
            pollVotingMap[postId]?.find(optionId, membershipId)
        }
    }

    /**
     * This is the oldest voting still recorded for the post.
     */
    fun getFirstVoting(postId: String): Voting? = synchronized(pollVotingMap) {
        pollVotingMap[postId]?.firstOrNull()
    }

    fun getAll(postId: String): List<Voting>? = synchronized(pollVotingMap) {
        pollVotingMap[postId]?.getAll()
    }

    fun removeVoting(
        postId: String,
        voting: Voting,
    ): Boolean = synchronized(pollVotingMap) {
        // Removal uses data class equality, so an equal Voting object also matches. The result is
        // false when the post has no entry.
        pollVotingMap[postId]?.remove(voting) == true
    }

    fun voteBlank(
        postId: String,
        membershipId: String,
    ): Voting = synchronized(pollVotingMap) {
        // getOrPut creates the post's entry on its first vote.
        pollVotingMap.getOrPut(postId) { PollVoting() }.voteBlank(membershipId)
    }

    fun voteOption(
        postId: String,
        optionId: String,
        membershipId: String,
        isVoted: Boolean,
        isMultipleChoice: Boolean,
    ): Voting {
        return synchronized(pollVotingMap) {
            pollVotingMap.getOrPut(postId) { PollVoting() }
                .voteOption(optionId, membershipId, isVoted, isMultipleChoice)
        }
    }

    /**
     * Each subclass rewrites one membership's votes. The apply methods return new lists or the
     * same instance and never change their inputs.
     */
    sealed class Voting {
        abstract val optionId: String
        abstract val membershipId: String
        abstract val isVoted: Boolean

        abstract fun applyToOptionVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollOptionVote>

        abstract fun applyToBlankVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollBlankVote>
    }

    /**
     * Holds the ordered votings for one post. It has no lock of its own, so the cache calls it
     * only while holding the map lock.
     */
    class PollVoting {
        private val votingList = mutableListOf<Voting>()

        fun firstOrNull(): Voting? = votingList.firstOrNull()

        /**
         * Returns a copy, so callers can read it after the lock is released.
         */
        fun getAll(): List<Voting> = votingList.toList()

        fun remove(voting: Voting): Boolean = votingList.remove(voting)

        fun voteBlank(membershipId: String): Voting {
            val voting = BlankVoting(membershipId)

            // Remove the previous voting against this membership.
            votingList.removeAll { it.membershipId == membershipId }
            votingList.add(voting)
            // This same object is stored, so passing it back to removeVoting undoes the vote.
            return voting
        }

        fun voteOption(
            optionId: String,
            membershipId: String,
            isVoted: Boolean,
            isMultipleChoice: Boolean,
        ): Voting {
            val voting = if (isMultipleChoice) {
                // Remove the previous voting against this option or any other kind of voting of this membership.
                votingList.removeAll {
                    // For example, if membership M has MultipleChoiceVoting on options A and B, a
                    // new vote on A drops only the A entry and keeps B. Any SingleChoiceVoting or
                    // BlankVoting of M is dropped.
                    it.membershipId == membershipId && (it !is MultipleChoiceVoting || it.optionId == optionId)
                }
                MultipleChoiceVoting(optionId, membershipId, isVoted)
            } else {
                // Remove the previous voting against this membership.
                votingList.removeAll { it.membershipId == membershipId }
                SingleChoiceVoting(optionId, membershipId, isVoted)
            }

            votingList.add(voting)
            return voting
        }

        fun apply(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): Pair<List<DbPollOptionVote>, List<DbPollBlankVote>> {
            var options = optionVotes
            var blanks = blankVotes

            // Option votes are updated first, and the new list is passed to applyToBlankVotes.
            // MultipleChoiceVoting reads that list to decide whether to add a blank vote.
            votingList.forEach {
                options = it.applyToOptionVotes(postId, options, blanks)
                blanks = it.applyToBlankVotes(postId, options, blanks)
            }
            return Pair(options, blanks)
        }

        /**
         * Matches on both option and membership and returns the earliest match.
         */
        fun find(
            optionId: String,
            membershipId: String,
        ): Voting? = votingList.find { it.optionId == optionId && it.membershipId == membershipId }
    }

    data class SingleChoiceVoting(
        override val optionId: String,
        override val membershipId: String,
        override val isVoted: Boolean,
    ) : Voting() {

        override fun applyToOptionVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollOptionVote> {
            // Every option vote of this membership is dropped, since single choice allows one. For
            // example, if M voted A in the database, a voting for B with isVoted true leaves only
            // M's vote for B, and with isVoted false it leaves M with no option vote.
            val result = optionVotes
                .filterNot { it.membershipId == membershipId }
                .toMutableList()
            if (isVoted) {
                result += DbPollOptionVote(
                    postId = postId,
                    optionId = optionId,
                    membershipId = membershipId,
                )
            }
            return result
        }

        override fun applyToBlankVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollBlankVote> {
            // Blank voting must be consistent with the membership vote on this option.
            return if (isVoted) {
                val result = blankVotes.filterNot { it.membershipId == membershipId }
                result
            } else {
                // Taking back a single choice turns into a blank vote. M ends with no option vote
                // and exactly one blank vote, which is added only if M had none.
                if ((blankVotes.isEmpty() || blankVotes.none { it.membershipId == membershipId })) {
                    // The membership has not blank voted yet therefore the blank voting will be added.
                    blankVotes +
                        DbPollBlankVote(
                            postId = postId,
                            membershipId = membershipId,
                        )
                } else {
                    // The membership has already blank voted.
                    blankVotes
                }
            }
        }
    }

    data class MultipleChoiceVoting(
        override val optionId: String,
        override val membershipId: String,
        override val isVoted: Boolean,
    ) : Voting() {

        override fun applyToOptionVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollOptionVote> {
            // Only this membership's vote on this option is replaced. Its votes on other options
            // stay.
            val result = optionVotes
                .filterNot { it.membershipId == membershipId && it.optionId == optionId }
                .toMutableList()
            if (isVoted) {
                result += DbPollOptionVote(
                    postId = postId,
                    optionId = optionId,
                    membershipId = membershipId,
                )
            }
            return result
        }

        override fun applyToBlankVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollBlankVote> {
            // Blank voting must be consistent with the membership vote on this option.
            return if (isVoted) {
                val result = blankVotes.filterNot { it.membershipId == membershipId }
                result
            } else {
                // applyToOptionVotes has already removed this option's vote, so the test checks
                // that M votes on no other option. For example, if M withdraws A while still
                // voting B, B fails the test and no blank is added. If A was M's only vote, M gets
                // one blank vote.
                if ((optionVotes.isEmpty() || optionVotes.all { it.membershipId != membershipId || it.optionId == optionId }) &&
                    (blankVotes.isEmpty() || blankVotes.none { it.membershipId == membershipId })
                ) {
                    // The membership has not already voted therefore the blank voting will be added.
                    blankVotes +
                        DbPollBlankVote(
                            postId = postId,
                            membershipId = membershipId,
                        )
                } else {
                    // The membership has already voted or blank voted.
                    blankVotes
                }
            }
        }
    }

    data class BlankVoting(
        override val membershipId: String,
        override val isVoted: Boolean = true,
    ) : Voting() {

        override val optionId: String = ""

        override fun applyToOptionVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollOptionVote> {
            // A blank vote removes every option vote of the membership. With isVoted false, the
            // option list comes back as the same instance.
            return if (isVoted) {
                optionVotes
                    .filterNot { it.membershipId == membershipId }
            } else {
                optionVotes
            }
        }

        override fun applyToBlankVotes(
            postId: String,
            optionVotes: List<DbPollOptionVote>,
            blankVotes: List<DbPollBlankVote>,
        ): List<DbPollBlankVote> {
            return if (isVoted) {
                // Adds at most one blank vote per membership.
                if (blankVotes.isEmpty() || blankVotes.none { it.membershipId == membershipId }) {
                    blankVotes +
                        DbPollBlankVote(
                            membershipId = membershipId,
                            postId = postId,
                        )
                } else {
                    blankVotes
                }
            } else {
                // With isVoted false, the membership's blank vote is withdrawn. voteBlank always
                // records isVoted as true, so only a directly built BlankVoting reaches this
                // branch.
                blankVotes.filterNot { it.membershipId == membershipId }
            }
        }
    }
}
