/*
 * Presents one Membership, plus a separately supplied list of children, as a person context that
 * can carry a profile and guardian links. Every overridden property except children and kind reads
 * through to the wrapped membership on each access, so values are never cached. Only the
 * membership and the children list are stored.
 */
package com.bellenor.sdk.domain.model.group

import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileCascadeContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class MembershipWithChildren(
    val membership: Membership,
    override val children: List<GuardianFor.Child>,
) : ProfileCascadeContext(),
    MembershipContext,
    Person.Colors,
    GuardianFor {

    override val colors: List<Int>?
        get() = membership.colors

    /**
     * The context* getters return the member's own contact fields (memberEmail, memberFirstName
     * and so on) from the membership.
     */
    override val contextEmail: String?
        get() = membership.memberEmail

    override val contextFirstName: String?
        get() = membership.memberFirstName

    override val contextId: String
        get() = membership.id

    override val contextImageUrl: String?
        get() = membership.memberImageUrl

    override val contextLastName: String?
        get() = membership.memberLastName

    override val contextPhone: String?
        get() = membership.memberPhone

    /**
     * Fixed to MEMBERSHIP whatever flags the membership carries, so a child membership still
     * reports this kind.
     */
    override val kind: Person.Kind
        get() = Person.Kind.MEMBERSHIP

    override val profile: Profile?
        get() = membership.profile

    override val isAdmin: Boolean
        get() = membership.isAdmin

    override val isAdminPending: Boolean
        get() = membership.isAdminPending

    override val isBehalf: Boolean
        get() = membership.isBehalf

    override val isChild: Boolean
        get() = membership.isChild

    override val isMember: Boolean
        get() = membership.isMember

    override val isPending: Boolean
        get() = membership.isPending

    /**
     * Mapped from the membership's isContactInfoVisible, despite the different name.
     */
    override val isProfileContactVisible: Boolean
        get() = membership.isContactInfoVisible

    override val isSelf: Boolean
        get() = membership.isSelf
}
