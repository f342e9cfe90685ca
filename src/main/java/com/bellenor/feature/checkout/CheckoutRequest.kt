/*
 * Models the three kinds of checkout request, each carrying the same shared payment values plus
 * its own identifiers. The interface is sealed and Parcelable, so a request can travel in a Bundle
 * or Intent, and a when over it can cover all three variants without an else branch.
 */
package com.bellenor.feature.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CheckoutRequest : Parcelable {
    val countryCode: String
    val paymentIntent: String
    val ephemeralKey: String
    val stripeCustomerId: String
    val stripePublishableKey: String
    val currency: String
    /**
     * Nullable here so ClubPayment can omit it, while Payment and EventFee override it as a
     * non-null String.
     */
    val behalfName: String?
    val total: Long

    @Parcelize
    data class Payment(
        val postId: String,
        val initiatedPaymentId: String,
        val behalfId: String,
        override val behalfName: String,
        override val countryCode: String,
        override val paymentIntent: String,
        override val ephemeralKey: String,
        override val stripeCustomerId: String,
        override val stripePublishableKey: String,
        override val currency: String,
        override val total: Long,
        val groupId: String?,
        val groupType: String?,
        val groupActivity: String?,
        val entryPoint: String?,
    ) : CheckoutRequest

    /**
     * Differs from Payment in its bellenorId key and a required, non-null entryPoint.
     */
    @Parcelize
    data class EventFee(
        val bellenorId: String,
        val behalfId: String,
        override val behalfName: String,
        override val countryCode: String,
        override val paymentIntent: String,
        override val ephemeralKey: String,
        override val stripeCustomerId: String,
        override val stripePublishableKey: String,
        override val currency: String,
        override val total: Long,
        val groupId: String?,
        val groupType: String?,
        val groupActivity: String?,
        val entryPoint: String,
    ) : CheckoutRequest

    /**
     * Carries no behalfId or group fields. Because behalfName has a default yet comes before
     * total, a call that omits behalfName must pass total by name.
     */
    @Parcelize
    data class ClubPayment(
        val postId: String,
        val initiatedPaymentId: String,
        override val countryCode: String,
        override val paymentIntent: String,
        override val ephemeralKey: String,
        override val stripeCustomerId: String,
        override val stripePublishableKey: String,
        override val currency: String,
        override val behalfName: String? = null,
        override val total: Long,
    ) : CheckoutRequest
}
