/*
 * Builds the Person fields from an optional profile plus alias names and registered contact
 * details that subclasses supply. Alias names win over profile names, and the profile's email and
 * phone count only while isContactInfoVisible is true. The other getters build on email and
 * phoneNumber, so contactMethod and the display name follow the same visibility rule. The display
 * name is worked out once and then kept.
 */
package com.bellenor.sdk.domain.model.profile

import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.CharsAvatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.util.NameUtil

abstract class ProfileBackedPerson : Person {
    // Alias name first, then the profile name, then email, then phone number.
    private val cachedDisplayName by lazy {
        // Computed on first read only; later changes to aliases or profile do not change the kept
        // name.
        val name = NameUtil.concatName(firstNameAlias, lastNameAlias)
        when {
            !name.isNullOrEmpty() -> name
            !profile?.displayName.isNullOrEmpty() -> profile?.displayName
            // Uses the email getter, so with contact info hidden the registered email is shown
            // even if the profile has one.
            !email.isNullOrEmpty() -> email
            !phoneNumber.isNullOrEmpty() -> phoneNumber
            else -> null
        } ?: ""
    }

    abstract val profile: Profile?
    abstract val registeredEmail: String?
    abstract val registeredPhone: String?
    abstract val firstNameAlias: String?
    abstract val lastNameAlias: String?
    abstract val isContactInfoVisible: Boolean

    override val displayName: String get() = cachedDisplayName

    // Profile contact details are used only when visible; otherwise the registered ones.
    override val email: String? get() = when {
        isContactInfoVisible && !profile?.email.isNullOrEmpty() -> profile?.email
        else -> registeredEmail
    }

    override val phoneNumber: String? get() = when {
        isContactInfoVisible && !profile?.phoneNumber.isNullOrEmpty() -> profile?.phoneNumber
        else -> registeredPhone
    }

    override val firstName: String? get() =
        if (!firstNameAlias.isNullOrEmpty()) firstNameAlias else profile?.firstName

    override val lastName: String? get() =
        if (!lastNameAlias.isNullOrEmpty()) lastNameAlias else profile?.lastName

    override val avatar: Avatar? get() {
        val profile = profile
        return when {
            profile != null && !profile.imageUrl.isNullOrEmpty() -> profile.avatar
            // A profile without an image URL still supplies the avatar unless an alias name is
            // set, in which case letters built from the aliases are used.
            profile != null && firstNameAlias.isNullOrEmpty() && lastNameAlias.isNullOrEmpty() -> profile.avatar
            else -> CharsAvatar.forName(firstNameAlias, lastNameAlias)
        }
    }

    override val contactMethod: ContactMethod? get() = when {
        profile?.contactMethod != null -> profile?.contactMethod
        !email.isNullOrEmpty() -> ContactMethod.EMAIL
        !phoneNumber.isNullOrEmpty() -> ContactMethod.PHONE
        else -> null
    }

    open fun hasContactPoint(): Boolean = !phoneNumber.isNullOrEmpty() || !email.isNullOrEmpty()

    fun hasProfile(): Boolean = !profile?.id.isNullOrEmpty()

    override val isUnableToReach: Boolean get() = profile?.isUnableToReach == true

    /**
     * True with a phone number, an email, or a profile id that is not empty.
     */
    open fun isContactable(): Boolean = hasContactPoint() || hasProfile()

    fun getProfileId(): String? = profile?.id
}
