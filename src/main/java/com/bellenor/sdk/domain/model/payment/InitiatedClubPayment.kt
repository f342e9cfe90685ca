/*
 * Carries the amounts and currency of a started club payment.
 */
package com.bellenor.sdk.domain.model.payment

data class InitiatedClubPayment(
    val paymentId: String,
    val currency: String,
    val countryCode: String,
    val total: Long,
    val priceToPay: Long,
    val familyDiscount: Long,
    val withDiscount: Long,
    val paymentIntent: String? = null,
    val ephemeralKey: String? = null,
    val stripeCustomerId: String? = null,
    val stripePublishableKey: String? = null,
)
