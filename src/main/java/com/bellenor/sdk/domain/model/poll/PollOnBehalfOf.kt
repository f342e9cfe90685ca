/*
 * Holds one respondent's poll answer: the option IDs they voted for, the option IDs open to them,
 * and whether they voted blank. Person members and the membership, profile, behalf and self flags
 * all come from the wrapped PollRespondent.
 */
package com.bellenor.sdk.domain.model.poll

import com.bellenor.sdk.domain.model.Person

data class PollOnBehalfOf(
    val respondent: PollRespondent,
    val votedOptionIds: Set<String>,
    val votingOptionIds: Set<String>,
    val isBlankVoted: Boolean,
) : Person by respondent {

    val membershipId: String
        get() = respondent.membershipId

    val profileId: String?
        get() = respondent.profileId

    val isBehalf: Boolean
        get() = respondent.isBehalf

    val isSelf: Boolean
        get() = respondent.isSelf

    /**
     * An empty set with isBlankVoted true counts as answered.
     */
    val isUnanswered: Boolean
        get() = votedOptionIds.isEmpty() && !isBlankVoted

    override fun equals(other: Any?): Boolean =
        other === this ||
            (other is PollOnBehalfOf &&
                respondent == other.respondent &&
                votedOptionIds == other.votedOptionIds &&
                votingOptionIds == other.votingOptionIds &&
                isBlankVoted == other.isBlankVoted)

    override fun hashCode(): Int {
        var hash = respondent.hashCode()
        // Summing element hashes ignores iteration order, so sets with equal contents hash alike,
        // as equals needs.
        hash = 31 * hash + votedOptionIds.toHashSet().sumOf(String::hashCode)
        hash = 31 * hash + votingOptionIds.toHashSet().sumOf(String::hashCode)
        hash = 31 * hash + isBlankVoted.hashCode()
        return hash
    }

}
