/*
 * Holds one club's display details together with its list of memberships.
 */
package com.bellenor.model.ui

import com.bellenor.model.entities.Membership
import java.util.HashSet

data class ClubMembership(
    val clubId: String,
    val clubLogo: String,
    val clubName: String,
    val isBellenorIdEnabled: Boolean,
    val memberships: MutableList<Membership>,
) {
    /**
     * These are body properties, so equals, hashCode, toString and copy ignore both sets, and a
     * copy starts them empty.
     */
    val profileIds: HashSet<String> = hashSetOf()
    val membershipNames: HashSet<String> = hashSetOf()
}
