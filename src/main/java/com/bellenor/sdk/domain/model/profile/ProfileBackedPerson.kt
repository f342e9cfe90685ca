package com.bellenor.sdk.domain.model.profile

import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.CharsAvatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.util.NameUtil

abstract class ProfileBackedPerson : Person {
    // Alias name first, then the profile name, then email, then phone number.
    private val cachedDisplayName by lazy {
        // Computed once on first use, so later changes to aliases, profile or contact visibility
        // are not reflected. Never null; an empty string if nothing is set.
        val name = NameUtil.concatName(firstNameAlias, lastNameAlias)
        when {
            !name.isNullOrEmpty() -> name
            !profile?.displayName.isNullOrEmpty() -> profile?.displayName
            !getEmail().isNullOrEmpty() -> getEmail()
            !getPhoneNumber().isNullOrEmpty() -> getPhoneNumber()
            else -> null
        } ?: ""
    }

    abstract val profile: Profile?
    abstract val registeredEmail: String?
    abstract val registeredPhone: String?
    abstract val firstNameAlias: String?
    abstract val lastNameAlias: String?
    abstract val isContactInfoVisible: Boolean

    override fun getDisplayName(): String = cachedDisplayName

    // Profile contact details are used only when visible; otherwise the registered ones.
    override fun getEmail(): String? = when {
        isContactInfoVisible && !profile?.email.isNullOrEmpty() -> profile?.email
        else -> registeredEmail
    }

    override fun getPhoneNumber(): String? = when {
        isContactInfoVisible && !profile?.phoneNumber.isNullOrEmpty() -> profile?.phoneNumber
        else -> registeredPhone
    }

    override fun getFirstName(): String? =
        if (!firstNameAlias.isNullOrEmpty()) firstNameAlias else profile?.firstName

    override fun getLastName(): String? =
        if (!lastNameAlias.isNullOrEmpty()) lastNameAlias else profile?.lastName

    override fun getAvatar(): Avatar? {
        val profile = profile
        return when {
            // The profile avatar is used when it has an image, or when no alias name exists.
            // Otherwise initials are built from the alias.
            profile != null && !profile.imageUrl.isNullOrEmpty() -> profile.avatar
            profile != null && firstNameAlias.isNullOrEmpty() && lastNameAlias.isNullOrEmpty() -> profile.avatar
            else -> CharsAvatar.forName(firstNameAlias, lastNameAlias)
        }
    }

    override fun getContactMethod(): ContactMethod? = when {
        // A contact method set on the profile wins over one inferred from email or phone.
        profile?.contactMethod != null -> profile?.contactMethod
        !getEmail().isNullOrEmpty() -> ContactMethod.EMAIL
        !getPhoneNumber().isNullOrEmpty() -> ContactMethod.PHONE
        else -> null
    }

    open fun hasContactPoint(): Boolean = !getPhoneNumber().isNullOrEmpty() || !getEmail().isNullOrEmpty()

    /**
     * A profile with an empty id counts as no profile.
     */
    fun hasProfile(): Boolean = !profile?.id.isNullOrEmpty()

    override fun isUnableToReach(): Boolean = profile?.isUnableToReach() == true

    open fun isContactable(): Boolean = hasContactPoint() || hasProfile()

    fun getProfileId(): String? = profile?.id
}
