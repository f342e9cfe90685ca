/*
 * Merges a context record (membership or guardian) and an optional linked profile into one Person,
 * with subclasses supplying the raw abstract values. Names come as a pair from one source, and the
 * context's names win by default. Contact details use the profile's values only when they are
 * visible and non-empty. The resolved email and phone feed contactMethod and isContactable, and
 * the resolved names feed displayName and the fallback avatar. mention() picks its id and type
 * from kind.
 */
package com.bellenor.sdk.domain.model.profile

import android.os.Parcelable

import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.CharsAvatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.ImageAvatar
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.model.mention.MentionType

import kotlin.LazyThreadSafetyMode

abstract class ProfileContext : Person, Parcelable {
    val contextGuardianId: String?
        get() = if (kind == Person.Kind.GUARDIAN) contextId else null

    val contextMembershipId: String?
        get() = if (kind == Person.Kind.MEMBERSHIP) contextId else null

    /**
     * Computed once on first read and cached, so later changes to names or contacts are not
     * reflected; with NONE, no lock guards that first read across threads.
     */
    override val displayName: String by lazy(LazyThreadSafetyMode.NONE) {
        Person.resolveDisplayName(firstName, lastName, email, phoneNumber)
    }

    // Profile contact details are only used when visible; otherwise fall back to the context's.
    override val email: String?
        get() {
            val visibleProfileEmail = if (isProfileContactVisible) profileEmail else null
            // An empty visible profile email also falls back, so "" yields contextEmail.
            return if (!visibleProfileEmail.isNullOrEmpty()) visibleProfileEmail else contextEmail
        }

    override val firstName: String?
        get() = when {
            isContextNamePrior -> {
                // First and last names always come from the same source, so context (null, "Lee")
                // beats profile ("Ann", "Kim"), giving first name null and last name "Lee".
                if (hasContextName()) {
                    contextFirstName
                } else {
                    profileFirstName
                }
            }

            // When context names are not prior, the profile wins if it has any name part.
            hasProfileName() -> profileFirstName
            else -> contextFirstName
        }

    val imageUrl: String?
        get() = contextImageUrl ?: profileImageUrl

    override val lastName: String?
        get() = when {
            isContextNamePrior -> {
                if (hasContextName()) {
                    contextLastName
                } else {
                    profileLastName
                }
            }

            hasProfileName() -> profileLastName
            else -> contextLastName
        }

    override val phoneNumber: String?
        get() {
            val visibleProfilePhone = if (isProfileContactVisible) profilePhone else null
            return if (!visibleProfilePhone.isNullOrEmpty()) visibleProfilePhone else contextPhone
        }

    override val avatar: Avatar?
        get() = when (val url = imageUrl) {
            null -> CharsAvatar.forName(firstName, lastName)
            else -> ImageAvatar(url)
        }

    override val contactMethod: ContactMethod?
        get() = when (val contactMethod = profileContactMethod) {
            null -> when {
                !email.isNullOrEmpty() -> ContactMethod.EMAIL
                !phoneNumber.isNullOrEmpty() -> ContactMethod.PHONE
                else -> null
            }

            else -> contactMethod
        }

    open fun hasContactPoint(): Boolean = !phoneNumber.isNullOrEmpty() || !email.isNullOrEmpty()

    fun hasContextName(): Boolean = !contextFirstName.isNullOrEmpty() || !contextLastName.isNullOrEmpty()

    fun hasProfile(): Boolean = !profileId.isNullOrEmpty()

    fun hasProfileName(): Boolean = !profileFirstName.isNullOrEmpty() || !profileLastName.isNullOrEmpty()

    open val isContactable: Boolean
        get() = hasContactPoint() || hasProfile()

    open val isContextNamePrior: Boolean
        get() = true

    /**
     * For a guardian without a profile, the id becomes "" via orEmpty.
     */
    fun mention(): Mention = Mention(
        when (kind) {
            Person.Kind.MEMBERSHIP -> contextId
            Person.Kind.PROFILE,
            Person.Kind.GUARDIAN -> profileId.orEmpty()
        },
        displayName,
        when (kind) {
            Person.Kind.MEMBERSHIP -> MentionType.MEMBERSHIP
            Person.Kind.PROFILE,
            Person.Kind.GUARDIAN -> MentionType.PROFILE
        }
    )

    /**
     * Subclasses supply these raw values; the getters above combine them.
     */
    abstract val contextId: String

    abstract val contextEmail: String?

    abstract val contextFirstName: String?

    abstract val contextImageUrl: String?

    abstract val contextLastName: String?

    abstract val contextPhone: String?

    abstract val profileContactMethod: ContactMethod?

    abstract val profileEmail: String?

    abstract val profileFirstName: String?

    abstract val profileId: String?

    abstract val profileImageUrl: String?

    abstract val profileLastName: String?

    abstract val profilePhone: String?

    abstract val isProfileContactVisible: Boolean
}
