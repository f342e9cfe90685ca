/*
 * Parcelable signup request in which every field is optional and defaults to null or false, so
 * callers set only what they know. The nested Profile shape holds the member's name and contact
 * details and each guardian's.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupSignupRequest(
    val membershipId: String? = null,
    val profile: Profile? = null,
    val guardians: List<Profile>? = null,
    val defaultFields: DefaultMemberFields? = null,
    val customFields: CustomMemberFields? = null,
    val isContactInfoHidden: Boolean = false,
) : Parcelable {
    @Parcelize
    data class Profile(
        val firstName: String? = null,
        val lastName: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null,
    ) : Parcelable
}
