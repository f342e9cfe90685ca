/*
 * Models a payout account as decoded from network JSON by kotlinx.serialization, keeping status
 * and verification as raw strings while the schedule uses the domain PayoutSchedule type.
 */
package com.bellenor.sdk.data.network.model.payout

import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * createdAt is parsed from ISO-8601 text into an Instant, and the three trailing fields default to
 * null, so JSON without those keys still decodes.
 */
@Serializable
data class ApiPayoutAccount(
    val id: String,
    val status: String,
    val name: String,
    val country: String,
    val currency: String,
    val payoutSchedule: PayoutSchedule,
    @Serializable(with = InstantIso8601Serializer::class)
    val createdAt: Instant,
    val business: Boolean,
    val payoutAccount: String? = null,
    val verification: String? = null,
    val accountLastDigits: String? = null,
)
