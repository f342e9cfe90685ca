/*
 * Serializable payment record: required identifiers, currency, status and total, plus optional
 * payer and payment-provider fields.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default is missing; absent optional fields become null.
 */
@Serializable
data class ApiInitiatedPayment(
    val id: String,
    val simpleId: String,
    val currency: String,
    val countryCode: String,
    val status: String,
    val total: Long,
    val payerName: String? = null,
    val payoutProvider: String? = null,
    val paymentIntent: String? = null,
    val ephemeralKey: String? = null,
    val stripeCustomerId: String? = null,
    val stripePublishableKey: String? = null
)
