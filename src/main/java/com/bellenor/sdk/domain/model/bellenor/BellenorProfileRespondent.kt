/*
 * Builds a respondent from a ProfileContext, and the caller sets the recipient type, so it can be
 * any BellenorRecipientType value. Both isGuardian and profileId are computed from the stored
 * fields on every read.
 */
package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.profile.ProfileContext

/** Respondent backed by a profile context, with an explicit recipient type. */
data class BellenorProfileRespondent(
    val profile: ProfileContext,
    override val recipientId: String,
    override val recipientType: BellenorRecipientType,
    override val responseType: BellenorResponseType,
    override val attendanceStatus: AttendanceStatus? = null,
    override val declineMessage: String? = null,
    override val declineProfile: ProfileContext? = null,
    override val isOnBehalfOf: Boolean = false,
    override val isSelf: Boolean = false,
    override val orderIndex: Int = 0,
) : BellenorRespondent(profile) {

    /**
     * Taken from the backing ProfileContext each time rather than kept as a constructor value.
     */
    override val profileId: String? get() = profile.profileId

    /**
     * True only for GUARDIAN, so MEMBERSHIP and ADHOC both give false.
     */
    val isGuardian: Boolean
        get() = recipientType == BellenorRecipientType.GUARDIAN
}
