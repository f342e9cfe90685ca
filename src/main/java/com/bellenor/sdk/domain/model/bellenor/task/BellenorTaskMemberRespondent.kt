/*
 * Represents a membership's response to a task, adding the member profile and guardians to the
 * shared respondent fields. The profile is also passed to the BellenorTaskRespondent constructor
 * and supplies colors for Person.Colors.
 */
package com.bellenor.sdk.domain.model.bellenor.task

import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType

data class BellenorTaskMemberRespondent(
    val profile: MembershipProfile,
    override val recipientId: String,
    override val responseType: BellenorTaskResponseType,
    override val declineMessage: String? = null,
    override val declineProfileId: String? = null,
    override val isOnBehalfOf: Boolean = false,
    override val isSelf: Boolean = false,
    val guardians: List<Guardian> = emptyList(),
) : BellenorTaskRespondent(profile),
    Person.Colors {
    /**
     * Always MEMBERSHIP, whatever the constructor arguments.
     */
    override val recipientType: BellenorRecipientType get() = BellenorRecipientType.MEMBERSHIP
    /**
     * Read from profile on each access rather than stored; may be null.
     */
    override val colors: List<Int>? get() = profile.colors
}
