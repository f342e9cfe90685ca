/*
 * Parcelable payout account request for an individual: account name, schedule, country code and a
 * field map, with isBusiness fixed to false.
 */
package com.bellenor.sdk.domain.model.payout

import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalPayoutAccountRequest(
    override val accountName: String,
    override val payoutSchedule: PayoutSchedule,
    override val countryCode: String,
    override val fields: Map<String, String>,
) : PayoutAccountRequest() {
    override val isBusiness: Boolean
        get() = false
}
