/*
 * Models a request to join a group: its ids, default and custom member fields, an optional
 * requester profile and guardian profiles, all passable as an Android Parcelable. Profile
 * implements Person. Its display name and avatar are computed from the constructor values whenever
 * an instance is built, including after unparcelling or deserialization, because neither is
 * written out.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.CharsAvatar
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.ImageAvatar
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.util.NameUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Parcelize
data class MembershipRequest(
    val id: String,
    val groupId: String,
    val membershipId: String?,
    val defaultFields: DefaultMemberFields,
    val customFields: CustomMemberFields,
    val profile: Profile?,
    val guardians: List<Profile>
) : Parcelable {
    @Serializable
    @Parcelize
    data class Profile(
        val id: String,
        override val firstName: String?,
        override val lastName: String?,
        override val phoneNumber: String?,
        override val email: String?,
        val imageUrl: String?,
        @SerialName("creator") val isCreator: Boolean
    ) : com.bellenor.sdk.domain.model.Person, Parcelable {
        // Falls back from full name to email, then phone number
        @IgnoredOnParcel
        @Transient
        override val displayName = NameUtil.concatName(firstName, lastName)
            ?: email ?: phoneNumber ?: ""

        /**
         * An image URL takes priority. When imageUrl is null, the avatar comes from
         * CharsAvatar.forName using firstName and lastName.
         */
        @IgnoredOnParcel
        @Transient
        override val avatar: Avatar? = imageUrl?.let { ImageAvatar(it) }
            ?: CharsAvatar.forName(firstName, lastName)

        /**
         * These getters return fixed values rather than stored data. A profile never carries a
         * contact method and is always of kind PROFILE.
         */
        override val contactMethod: ContactMethod? get() = null

        override val kind: Person.Kind get() = Person.Kind.PROFILE

        override val isPending: Boolean get() = false

        override val isUnableToReach: Boolean get() = false
    }
}
