/*
 * Wraps a loaded Profile as a cascade context of kind PROFILE whose id is the profile id, leaving
 * every context-level name, phone, email and image null.
 */
package com.bellenor.sdk.domain.model.profile

import com.bellenor.sdk.domain.model.Person
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectProfileContext(
    override val profile: Profile,
) : ProfileCascadeContext() {
    override val kind: Person.Kind
        get() = Person.Kind.PROFILE

    override val contextId: String
        get() = profile.id

    override val contextFirstName: String?
        get() = null

    override val contextLastName: String?
        get() = null

    override val contextPhone: String?
        get() = null

    override val contextEmail: String?
        get() = null

    override val contextImageUrl: String?
        get() = null

    override val isPending: Boolean
        get() = false

    /**
     * This is the only flag read from the wrapped profile; the pending and contact-visibility
     * flags are fixed.
     */
    override val isUnableToReach: Boolean
        get() = profile.isUnableToReach

    override val isProfileContactVisible: Boolean
        get() = true
}
