package com.bellenor.sdk.domain.model.payout

import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessPayoutAccountRequest(
    override val accountName: String,
    override val payoutSchedule: PayoutSchedule,
    override val countryCode: String,
    override val fields: Map<String, String>,
    /**
     * Additional business owners, each as a map of field keys to values.
     */
    val extraOwners: List<Map<String, String>> = emptyList(),
) : PayoutAccountRequest() {
    /**
     * Always true for this type, whatever the fields hold; extraOwners defaults to an empty list
     * rather than null.
     */
    override val isBusiness: Boolean
        get() = true
}
