/*
 * Serializable network model of one payment instalment, with its status, due and paid instants,
 * amounts, optional item lines and an optional nested receipt.
 */
package com.bellenor.sdk.data.network.model.payment

import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Fields without defaults (id, status, dueDate) must be in the payload, or decoding fails; a
 * missing total or originalPrice decodes as 0, and missing items or payment as null.
 */
@Serializable
data class ApiPaymentInstalment(
    val id: String,
    val status: PaymentInstalment.Status,
    val dueDate: Instant,
    val paidDate: Instant? = null,
    val total: Long = 0,
    val originalPrice: Long = 0,
    val items: List<ApiPaymentItem>? = null,
    val payment: Receipt? = null,
) {
    /**
     * In the receipt, absent text fields decode as empty strings and absent counts as 0.
     */
    @Serializable
    data class Receipt(
        val id: String,
        val simpleId: String,
        val currency: String,
        val countryCode: String,
        val status: String,
        val timestamp: Instant,
        val payoutProvider: String = "",
        val statementDescription: String = "",
        /** The name of the user that paid. */
        val payerName: String = "",
        /** The user on behalf of whom the payment was made. */
        val behalfOfName: String? = null,
        val behalfOfProfileId: String? = null,
        val paymentSource: String? = null,
        val total: Long = 0,
        val instalmentNumber: Int = 0,
        val numInstalments: Int = 0,
    )
}
