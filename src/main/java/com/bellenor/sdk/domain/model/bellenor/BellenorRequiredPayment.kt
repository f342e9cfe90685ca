package com.bellenor.sdk.domain.model.bellenor

/** Payment details of a bellenor. */
public data class BellenorRequiredPayment(
  val paymentId: String,
  val currency: String,
  val countryCode: String,
  val total: Long = 0L,
  val ephemeralKey: String = "",
  val paymentIntent: String = "",
  val stripePublishableKey: String = "",
  val stripeCustomerId: String = "",
  val statementDescription: String = "",
  val payerName: String = "",
)
