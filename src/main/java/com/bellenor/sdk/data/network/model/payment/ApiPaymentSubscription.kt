/*
 * Models a payment subscription as decoded by kotlinx.serialization, reusing the domain
 * PaymentSubscription enums for type and status.
 */
package com.bellenor.sdk.data.network.model.payment

import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Only id, title, currency, type and status are required; any other absent key takes its default,
 * such as an empty string, zero, false or null.
 */
@Serializable
data class ApiPaymentSubscription(
    val id: String,
    val title: String,
    val currency: String,
    val type: PaymentSubscription.Type,
    val status: PaymentSubscription.Status,
    val groupName: String = "",
    val memberName: String = "",
    val noticePeriod: Int = 0,
    val isCancelled: Boolean = false,
    val canUnsubscribe: Boolean = false,
    val failedCount: Int = 0,
    val lastChargeAt: Instant? = null,
    val createdAt: Instant? = null,

    val clientSecret: String? = null,
    val contactPerson: Contact? = null,
    val instalments: List<ApiPaymentInstalment>? = null,
    val paymentAccount: ApiPaymentAccount? = null,
    val items: List<ApiPaymentItem>? = null,
) {

    /**
     * All fields default to null, so an empty object decodes.
     */
    @Serializable
    data class Contact(
        var name: String? = null,
        var email: String? = null,
        var phoneNumber: String? = null,
    )
}
