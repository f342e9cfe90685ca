/*
 * Wraps one client secret; unlike PaymentItem, it is neither Parcelable nor serializable.
 */
package com.bellenor.sdk.domain.model.payment

data class PaymentNextAction(
    val clientSecret: String
)
