/*
 * Poll option representing a member: membership ID, display name, optional avatar and voters.
 */
package com.bellenor.sdk.domain.model.poll

import com.bellenor.sdk.domain.model.Avatar

/**
 * Member poll option.
 */
data class MemberPollOption(
    override val id: String,
    override val voters: List<PollRespondent>,
    val membershipId: String,
    val displayName: String,
    val avatar: Avatar?,
) : PollOption() {
    /**
     * Returns a new instance with only voters replaced, using the generated data-class copy.
     */
    override fun copy(voters: List<PollRespondent>): PollOption = copy(id = id, voters = voters)
}
