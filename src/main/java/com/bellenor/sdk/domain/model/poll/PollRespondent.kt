/*
 * A poll respondent built from a membership profile and its guardians; the same profile is passed
 * as both PostRespondent constructor arguments.
 */
package com.bellenor.sdk.domain.model.poll

import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.post.PostRespondent

data class PollRespondent(
    override val membershipProfile: MembershipProfile,
    override val guardians: List<Guardian>,
) : PostRespondent(membershipProfile, membershipProfile)
