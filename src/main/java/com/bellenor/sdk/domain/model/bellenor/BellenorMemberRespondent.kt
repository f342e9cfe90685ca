/*
 * Wraps a MembershipProfile as a respondent and hands it to the BellenorRespondent constructor.
 * The profile ID and colors are read from that profile, and the recipient type is fixed rather
 * than passed in. Guardians are held alongside the profile and default to an empty list.
 */
package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.profile.ProfileContext

/**
 * Respondent representing a group member.
 */
data class BellenorMemberRespondent(
    val profile: MembershipProfile,
    override val recipientId: String,
    override val responseType: BellenorResponseType,
    override val attendanceStatus: AttendanceStatus? = null,
    override val declineMessage: String? = null,
    override val declineProfile: ProfileContext? = null,
    override val isOnBehalfOf: Boolean = false,
    override val isSelf: Boolean = false,
    override val orderIndex: Int = 0,
    val guardians: List<Guardian> = emptyList(),
) : BellenorRespondent(profile),
    Person.Colors {

    /**
     * Always MEMBERSHIP, unlike BellenorProfileRespondent, where the caller chooses the recipient
     * type.
     */
    override val recipientType: BellenorRecipientType get() = BellenorRecipientType.MEMBERSHIP

    /**
     * Read from the profile on every access, not stored, so it fulfils Person.Colors.
     */
    override val colors: List<Int>?
        get() = profile.colors

    /**
     * Also read from the profile on each access, and null whenever the profile's ID is null.
     */
    override val profileId: String?
        get() = profile.profileId
}
