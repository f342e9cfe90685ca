/*
 * Holds optional one-time and instalment fee and amount-to-pay figures for a club payment, as a
 * serializable model.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key decodes to null instead of failing
 * deserialization.
 */
@Serializable
data class ApiClubPaymentFee(
    val oneTimeFee: Long? = null,
    val oneTimeToPay: Long? = null,
    val firstInstalmentFee: Long? = null,
    val firstInstalmentToPay: Long? = null,
    val totalInstalmentsFees: Long? = null,
    val totalInstalmentsToPay: Long? = null,
)
