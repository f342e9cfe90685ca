/*
 * Serializable payment details for an event; any field missing from decoded input takes its
 * default, such as provider "STRIPE" and payerPaysFee true.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class ApiEventPaymentDetails(
    val accountId: String = "",
    val accountName: String = "",
    val provider: String = "STRIPE",
    val currency: String = "",
    val amount: Long = 0L,
    val total: Long = 0L,
    val payerPaysFee: Boolean = true,
)
