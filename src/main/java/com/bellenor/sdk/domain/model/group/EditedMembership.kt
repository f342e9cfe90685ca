package com.bellenor.sdk.domain.model.group

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.util.json.JsonConvertible
import kotlinx.serialization.Serializable

/**
 * An interface marking objects representing [Membership] data to be edited.
 */
sealed interface EditedMembership : EditedRequest, JsonConvertible {
    /**
     * Profile information.
     */
    val profile: Profile?

    /**
     * Member ID.
     */
    val id: String?

    /**
     * Member's first name.
     */
    val firstName: String

    /**
     * Member's last name.
     */
    val lastName: String

    /**
     * Member's phone number.
     */
    val phoneNumber: String?

    /**
     * Member's date of birth.
     */
    val dateOfBirth: String?

    /**
     * Member's nationality.
     */
    val nationality: String?

    /**
     * Member's gender.
     */
    val gender: Gender?

    /**
     * Member's email address.
     */
    val email: String?

    /**
     * Member's address.
     */
    val address: Address?

    /**
     * Member's assigned role IDs.
     */
    val roleIds: Set<String>

    /**
     * Member's guardians.
     */
    val guardians: List<EditedGuardian>

    /**
     * Member's country.
     */
    val country: String?

    /**
     * Member's membership status.
     */
    val isMember: Boolean

    /**
     * Contextual member fields.
     */
    val fields: CustomMemberFields?

    /**
     * Member's subgroup IDs.
     */
    val subgroupIds: Set<String>

    /**
     * Carries only the profile ID, so a membership edit refers to a profile by ID rather than
     * repeating its data. It is marked serializable so it can be encoded as a property of
     * serializable implementations.
     */
    @Serializable
    data class Profile(val id: String)
}
