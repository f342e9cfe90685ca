/*
 * Combines a person's identity and colors, by delegation, with membership details and guardians;
 * derived properties read the membership profile on each access.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipProfile

abstract class PostRespondent(
    person: Person,
    colors: Person.Colors,
) : Person by person, Person.Colors by colors {
    abstract val membershipProfile: MembershipProfile
    abstract val guardians: List<Guardian>

    val membershipId get() = membershipProfile.membershipId
    val profileId get() = membershipProfile.profileId
    val isBehalf get() = membershipProfile.isBehalf
    val isContactable get() = membershipProfile.isContactable || guardians.any(Guardian::isContactable)
    val isSelf get() = membershipProfile.isSelf

    /**
     * Because && binds tighter than ||, this is true if the respondent's own non-empty profile id
     * or any guardian's is in the set; e.g. a null own id with a guardian id "g1" and set {"g1"}
     * gives true.
     */
    fun isSeen(seenByProfileIds: Set<String>) = !profileId.isNullOrEmpty() && profileId in seenByProfileIds ||
            guardians.any { guardian -> !guardian.profileId.isNullOrEmpty() && guardian.profileId in seenByProfileIds }
}
