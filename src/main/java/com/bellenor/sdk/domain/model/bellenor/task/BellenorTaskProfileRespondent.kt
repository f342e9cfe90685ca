/*
 * Binds a profile to a task response: the ProfileContext is passed to the base class, which
 * forwards every Person member to it.
 */
package com.bellenor.sdk.domain.model.bellenor.task

import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType

data class BellenorTaskProfileRespondent(
    val profile: ProfileContext,
    override val recipientId: String,
    override val recipientType: BellenorRecipientType,
    override val responseType: BellenorTaskResponseType,
    override val declineMessage: String? = null,
    override val declineProfileId: String? = null,
    override val isOnBehalfOf: Boolean = false,
    override val isSelf: Boolean = false,
) : BellenorTaskRespondent(profile) {
    /**
     * True only for GUARDIAN recipients. It is computed on each read, so it always follows
     * recipientType.
     */
    val isGuardian: Boolean
        get() = recipientType == BellenorRecipientType.GUARDIAN
}
