package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/** A product of a payment. */
@Serializable
public data class ApiPaymentProduct(
    val id: String,
    val name: String,
    val maxQuantity: Int = 1,
    val total: Long = 0L,
    val price: Long? = null,
    val deleted: Boolean = false,
)
