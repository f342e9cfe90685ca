/*
 * Models a membership request for JSON via kotlinx.serialization, nesting profiles for the
 * applicant and guardians.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import kotlinx.serialization.Serializable

/**
 * Only id is required; other properties default to null, so absent JSON keys decode as null, and
 * fieldValues goes through the CustomMemberFields serializer.
 */
@Serializable
data class ApiMembershipRequest(
    val id: String,
    val groupMembershipId: String? = null,
    val profile: Profile? = null,
    val guardians: List<Profile>? = null,
    val dateOfBirth: String? = null,
    val country: String? = null,
    val nationality: String? = null,
    val gender: Gender? = null,
    val address: List<String>? = null,
    @Serializable(with = CustomMemberFields.JsonSerializer::class)
    val fieldValues: CustomMemberFields? = null,
) {
    /**
     * Every Profile property has a default, so even an empty JSON object decodes, with creator
     * false.
     */
    @Serializable
    data class Profile(
        val id: String = "",
        val firstName: String? = null,
        val lastName: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null,
        val imageUrl: String? = null,
        val creator: Boolean = false,
    )
}
