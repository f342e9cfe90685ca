/*
 * Pairs one membership profile with its guardians and the ids of the subgroups it is linked to.
 */
package com.bellenor.sdk.data.model

import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipProfile

public data class MembershipProfileWithRelations(
    val membershipProfile: MembershipProfile,
    val guardians: List<Guardian>,
    val subgroupIds: Set<String>
)
