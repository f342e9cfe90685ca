/*
 * Records one respondent's answer to a payment as a PostRespondent. The same membershipProfile
 * fills both PostRespondent constructor arguments. When omitted, totalPaid starts at 0 and
 * selection at null.
 */
package com.bellenor.sdk.domain.model.payment

import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MembershipProfile
import com.bellenor.sdk.domain.model.post.PostRespondent

data class PaymentRespondent(
    override val membershipProfile: MembershipProfile,
    override val guardians: List<Guardian>,
    val response: PaymentResponseType,
    val totalPaid: Long = 0,
    val selection: PaymentSelection? = null
) : PostRespondent(membershipProfile, membershipProfile)
