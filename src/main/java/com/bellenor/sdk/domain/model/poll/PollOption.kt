/*
 * Base poll choice with an ID and its voters; subclasses rebuild themselves with new voters
 * through copy.
 */
package com.bellenor.sdk.domain.model.poll

sealed class PollOption {
    abstract val id: String
    abstract val voters: List<PollRespondent>

    fun isVotedBy(membershipId: String): Boolean = voters.any { it.membershipId == membershipId }

    abstract fun copy(voters: List<PollRespondent>): PollOption
}
