/*
 * Holds one group membership's member details and role flags as an immutable parcelable value. Its
 * getters forward the member fields to the generic context properties that ProfileCascadeContext
 * and MembershipContext declare.
 */
package com.bellenor.sdk.domain.model.group

import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileCascadeContext
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor properties, so the getter-only overrides below are
 * rebuilt from those fields after unparceling.
 */
@Parcelize
data class MembershipProfile(
    val membershipId: String,
    val memberFirstName: String? = null,
    val memberLastName: String? = null,
    val memberPhone: String? = null,
    val memberEmail: String? = null,
    val memberImageUrl: String? = null,
    override val isSelf: Boolean = false,
    override val isBehalf: Boolean = false,
    override val isAdmin: Boolean = false,
    override val isMember: Boolean = true,
    override val isChild: Boolean = false,
    val isContactInfoVisible: Boolean = false,
    override val isAdminPending: Boolean = false,
    override val isPending: Boolean = false,
    override val colors: List<Int>? = null,
    override val profile: Profile? = null,
) : ProfileCascadeContext(), MembershipContext, Person.Colors {

    /**
     * Every instance reports the MEMBERSHIP kind, whatever its flags.
     */
    override val kind: Person.Kind get() = Person.Kind.MEMBERSHIP
    /**
     * Each context getter reads its backing field on every access, so equality and copy() depend
     * only on the constructor fields.
     */
    override val contextId: String get() = membershipId
    override val contextFirstName: String? get() = memberFirstName
    override val contextLastName: String? get() = memberLastName
    override val contextEmail: String? get() = memberEmail
    override val contextPhone: String? get() = memberPhone
    override val contextImageUrl: String? get() = memberImageUrl
    /**
     * Defaults to false, so contact details stay hidden unless the caller sets
     * isContactInfoVisible.
     */
    override val isProfileContactVisible: Boolean get() = isContactInfoVisible
}
