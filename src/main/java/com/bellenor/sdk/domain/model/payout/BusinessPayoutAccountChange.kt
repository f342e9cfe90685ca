package com.bellenor.sdk.domain.model.payout

import kotlinx.parcelize.Parcelize

/**
 * Payload for changing an existing business payout account.
 *
 * @property extraOwners additional business owners, each as a map of field keys to values
 */

@Parcelize
data class BusinessPayoutAccountChange(
    override val accountName: String? = null,
    override val extraFields: Map<String, String>? = null,
    val extraOwners: List<Map<String, String>>? = null,
) : PayoutAccountChange()
