package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileCascadeContext
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A set of data that represent a guardian on a group
 * @property [guardianPhone] the phone number associated with this guardian
 * @property [guardianEmail] the email address associated with this guardian
 * @property [isSelf] is this guardian the current logged in user?
 * @property [profile] (optional) the linked [Profile]
 */
@Parcelize
@Serializable
data class GuardianProfile(
    val id: String,
    val membershipId: String,
    val guardianFirstName: String?,
    val guardianLastName: String?,
    val guardianPhone: String?,
    val guardianEmail: String?,
    val isSelf: Boolean,
    val isContactInfoVisible: Boolean,
    override val profile: Profile?,
    override val children: List<GuardianFor.Child>
) : ProfileCascadeContext(), GuardianFor {

    /**
     * The context id is the guardian's own id, not membershipId.
     */
    override val contextId: String
        get() = id
    /**
     * Fixed to GUARDIAN whether or not a profile is linked.
     */
    override val kind: Person.Kind
        get() = Person.Kind.GUARDIAN
    override val contextFirstName: String?
        get() = guardianFirstName
    override val contextLastName: String?
        get() = guardianLastName

    /**
     * Always null, so this context never supplies its own image URL.
     */
    override val contextImageUrl: String?
        get() = null

    override val contextPhone: String?
        get() = guardianPhone

    override val contextEmail: String?
        get() = guardianEmail

    /**
     * Always false for guardians, whatever names are set.
     */
    override val isContextNamePrior: Boolean
        get() = false

    override val isProfileContactVisible: Boolean
        get() = isContactInfoVisible

    /**
     * Pending requires both conditions together: hasContactPoint() true and hasProfile() false.
     */
    override val isPending: Boolean
        get() = hasContactPoint() && !hasProfile()
}
