/*
 * Holds a started club payment as kotlinx.serialization decodes it, with Long amounts and optional
 * discount and key fields.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Absent discounts decode as 0 and absent keys as null, so only the first five properties must
 * appear.
 */
@Serializable
data class ApiInitiatedClubPayment(
    val id: String,
    val currency: String,
    val countryCode: String,
    val total: Long,
    val priceToPay: Long,

    val familyDiscount: Long = 0,
    val withDiscount: Long = 0,

    val paymentIntent: String? = null,
    val ephemeralKey: String? = null,
    val stripeCustomerId: String? = null,
    val stripePublishableKey: String? = null,
)
