/*
 * Serializable network model of a group membership, holding member details, flags and optional
 * guardians, sub-groups and roles. Every field except id has a default, so kotlinx.serialization
 * fills absent JSON keys with those defaults. Custom fields are decoded by their own serializer.
 * isBehalfBy decides whether a profile id belongs to the member or to one of its guardians.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.data.network.model.profile.ApiProfile
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ApiMembership(
    val id: String,
    val profile: ApiProfile? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val imageUrl: String? = null,
    val createdTime: Instant? = null,
    val dateOfBirth: String? = null,
    val country: String? = null,
    val nationality: String? = null,
    val gender: Gender? = null,
    val address: List<String?>? = null,

    @Serializable(with = CustomMemberFields.JsonSerializer::class)
    val fields: CustomMemberFields? = null,

    val respondent: Boolean = false,

    val pendingAdmin: Boolean = false,
    val needsProcessing: Boolean = false,
    val verifiedDateOfBirth: Boolean = true,
    val hasClubMembershipCard: Boolean? = null,
    val guardians: List<ApiGuardian>? = null,
    val subGroups: List<String>? = null,
    val roles: List<String>? = null
) {
    fun isBehalfBy(profileId: String?): Boolean {
        // Without this check, a null id would equal the null id of a missing profile and return
        // true.
        if (profileId.isNullOrEmpty()) return false
        if (profileId == profile?.id) return true
        // Comparing with true turns a null guardians list into false, as it does an empty list or
        // no match.
        return guardians?.any { it.profile?.id == profileId } == true
    }
}
