package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/** An item of a payment. */
@Serializable
public data class ApiPaymentItem(
    val description: String = "",
    val category: String = "",
    val options: String? = null,
    val quantity: Int = 0,
    val amount: Long = 0L,
)
