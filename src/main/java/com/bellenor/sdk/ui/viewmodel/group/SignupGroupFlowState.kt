/*
 * Holds the whole state of a group signup flow as one immutable data class, so callers change it
 * by copying with new field values. It carries the signup code and looked-up group, the member's
 * own details, matches against existing members, and guardian profiles with child contact fields.
 */
package com.bellenor.sdk.ui.viewmodel.group

import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo

data class SignupGroupFlowState(
    val signupCode: String = "",
    val entrance: String = "",
    val isGuardianSignup: Boolean = false,
    val isInitialized: Boolean = false,
    val groupInfo: SharedGroupInfo? = null,
    val firstName: String = "",
    val lastName: String = "",
    val profile: GroupSignupRequest.Profile = GroupSignupRequest.Profile(),
    val dateOfBirth: String? = null,
    val address: Address? = null,
    val gender: Gender? = null,
    val country: String? = null,
    val nationality: String? = null,
    val customFields: CustomMemberFields = CustomMemberFields(),
    val hideContactInfo: Boolean = true,
    val existingMembers: List<GroupSignupMemberMatch> = emptyList(),
    val selectedExistingMemberIndex: Int? = null,
    val guardians: List<GroupSignupRequest.Profile> = emptyList(),
    val childPhone: String = "",
    val childEmail: String = ""
) {
    /**
     * Also returns true while groupInfo is still null, because a null type never equals ADULTS, so
     * only a loaded adult group skips this step.
     */
    fun needToFillExtraInfo(): Boolean = groupInfo?.type != GroupType.ADULTS
}
