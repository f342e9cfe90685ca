/*
 * Immutable record of a started payment with its identifiers, amounts, payer and provider; the
 * four Stripe-related fields are optional and default to null.
 */
package com.bellenor.sdk.domain.model.payment

data class InitiatedPayment(
    val paymentId: String,
    val simpleId: String,
    val currency: String,
    val countryCode: String,
    val status: String,
    val total: Long,
    val payerName: String,
    val payoutProvider: String,
    val paymentIntent: String? = null,
    val ephemeralKey: String? = null,
    val stripeCustomerId: String? = null,
    val stripePublishableKey: String? = null,
)
