/*
 * Adapts a membership's guardian record to ProfileCascadeContext by mapping each guardian-prefixed
 * field onto the matching context property, alongside an optional profile. Contact visibility
 * comes from isContactInfoVisible, and pending status comes from the inherited contact-point and
 * profile checks.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileCascadeContext
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Guardian contact attached to a membership.
 */
@Serializable
@Parcelize
data class Guardian(
    val id: String,
    val membershipId: String,
    val guardianFirstName: String?,
    val guardianLastName: String?,
    val guardianPhone: String?,
    val guardianEmail: String?,
    val isSelf: Boolean,
    val isContactInfoVisible: Boolean,
    override val profile: Profile? = null,
) : ProfileCascadeContext(),
    Parcelable {
    /**
     * Context identity is the guardian record's own id, not membershipId.
     */
    override val contextId: String
        get() = id
    override val contextFirstName: String?
        get() = guardianFirstName
    override val contextLastName: String?
        get() = guardianLastName
    override val contextEmail: String?
        get() = guardianEmail
    override val contextPhone: String?
        get() = guardianPhone
    /**
     * Guardians carry no image field, so the context image is always null.
     */
    override val contextImageUrl: String?
        get() = null
    override val kind: Person.Kind
        get() = Person.Kind.GUARDIAN
    /**
     * Fixed at false for every guardian, regardless of the record's data.
     */
    override val isContextNamePrior: Boolean
        get() = false
    override val isProfileContactVisible: Boolean
        get() = isContactInfoVisible

    // Pending when the guardian has contact data but no profile.
    override val isPending: Boolean
        get() = hasContactPoint() && !hasProfile()
}
