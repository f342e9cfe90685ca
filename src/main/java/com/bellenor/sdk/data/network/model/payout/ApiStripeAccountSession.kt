/*
 * Carries account session data decoded from the network; decoding fails when any field is absent,
 * since none has a default.
 */
package com.bellenor.sdk.data.network.model.payout

import kotlinx.serialization.Serializable

@Serializable
data class ApiStripeAccountSession(
    val account: String,
    val clientSecret: String,
    val expiresAt: Long,
    val livemode: Boolean,
)
