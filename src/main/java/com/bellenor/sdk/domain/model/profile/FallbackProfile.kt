/*
 * Builds a cascade context from loose fallback values and exposes the names, phone, email and
 * image as its context fields, with an optional profile and profile id. Its contact method prefers
 * the value from the cascade base and uses the fallback one only when that is null.
 */
package com.bellenor.sdk.domain.model.profile

import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import kotlinx.parcelize.Parcelize

@Parcelize
data class FallbackProfile(
    private val fallbackFirstName: String? = null,
    private val fallbackLastName: String? = null,
    private val fallbackPhone: String? = null,
    private val fallbackEmail: String? = null,
    private val fallbackImageUrl: String? = null,
    private val fallbackContactMethod: ContactMethod? = null,
    override val profileId: String? = null,
    override val profile: Profile? = null,
) : ProfileCascadeContext() {
    override val kind: Person.Kind
        get() = Person.Kind.PROFILE

    /**
     * With no profileId, the id becomes an empty string rather than null.
     */
    override val contextId: String
        get() = profileId ?: ""

    override val contextFirstName: String?
        get() = fallbackFirstName
    override val contextLastName: String?
        get() = fallbackLastName
    override val contextPhone: String?
        get() = fallbackPhone
    override val contextEmail: String?
        get() = fallbackEmail
    override val isContextNamePrior: Boolean
        get() = false
    override val isPending: Boolean
        get() = false
    override val contextImageUrl: String?
        get() = fallbackImageUrl
    override val isProfileContactVisible: Boolean
        get() = true
    override val profileContactMethod: ContactMethod?
        get() = super.profileContactMethod ?: fallbackContactMethod
}
