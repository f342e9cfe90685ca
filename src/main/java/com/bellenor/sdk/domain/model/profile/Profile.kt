package com.bellenor.sdk.domain.model.profile

import android.os.Parcelable
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.CharsAvatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.ImageAvatar
import com.bellenor.sdk.domain.model.Person
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class Profile(
    val id: String,
    override val firstName: String? = null,
    override val lastName: String? = null,
    val imageUrl: String? = null,
    override val phoneNumber: String? = null,
    override val email: String? = null,
    override val contactMethod: ContactMethod? = null,
    override val isUnableToReach: Boolean = false,
) : Person, Parcelable {
    // Computed once on construction; neither serialized nor parcelled.
    @Transient
    @IgnoredOnParcel
    override val displayName: String = Person.resolveDisplayName(firstName, lastName, email, phoneNumber)

    /**
     * An image URL wins even when empty, since only null falls back to initials. Like displayName,
     * this is rebuilt from the constructor fields after decoding rather than stored.
     */
    @Transient
    @IgnoredOnParcel
    override val avatar: Avatar? = imageUrl?.let(::ImageAvatar) ?: CharsAvatar.forName(firstName, lastName)

    /** True if the profile has email */
    val hasEmail: Boolean
        get() = !email.isNullOrEmpty()

    /** True if first or last name is not empty */
    val hasName: Boolean
        get() = !firstName.isNullOrEmpty() || !lastName.isNullOrEmpty()

    /** True if there is a phone number */
    val hasPhoneNumber: Boolean
        get() = !phoneNumber.isNullOrEmpty()

    /** First name if it is not empty, otherwise the last name. */
    val shortName: String?
        get() = when {
            // An empty first name falls through to lastName, which is returned unchecked and may
            // itself be null or empty.
            !firstName.isNullOrEmpty() -> firstName
            else -> lastName
        }

    override val kind: Person.Kind
        get() = Person.Kind.PROFILE

    /** True if the profile has phone or email */
    fun hasContactPoint(): Boolean = !phoneNumber.isNullOrEmpty() || !email.isNullOrEmpty()

    /**
     * Fixed at false; no field of a profile can make it pending.
     */
    override val isPending: Boolean
        get() = false
}
