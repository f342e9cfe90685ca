/*
 * Serializable network model of one club payment respondent, keyed by memberId, with optional
 * products.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Absent JSON fields take the defaults below; memberId has none, so it is required.
 */
@Serializable
data class ApiClubPaymentRespondent(
    val memberId: String,
    val memberName: String? = null,
    val products: List<ApiClubPaymentProduct>? = null,
    val self: Boolean = false,
)
