/*
 * Serializable payment account record; fields missing from the input decode as null, or zero for
 * expiry.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class ApiPaymentAccount(
    val id: String? = null,
    val last4: String? = null,
    val brand: String? = null,
    val expMonth: Int = 0,
    val expYear: Int = 0,
)
