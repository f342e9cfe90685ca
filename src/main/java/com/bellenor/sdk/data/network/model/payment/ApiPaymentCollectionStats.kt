/*
 * Holds payment collection totals for paid, unpaid and declined payments, each as a count, a
 * numeric amount and a formatted amount.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes JSON that lacks any of these keys
 * instead of failing.
 */
@Serializable
public data class ApiPaymentCollectionStats(
    val paidCount: Int = 0,
    val paidAmount: Long = 0L,
    val paidAmountFormatted: String = "",

    val unpaidCount: Int = 0,
    val unpaidAmount: Long = 0L,
    val unpaidAmountFormatted: String = "",

    val declinedCount: Int = 0,
    val declinedAmount: Long = 0L,
    val declinedAmountFormatted: String = "",
)
