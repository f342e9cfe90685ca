/*
 * Describes one payment product that is decoded with kotlinx.serialization.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id or name is missing; other absent fields take their defaults, so price and
 * paid become 0.
 */
@Serializable
data class ApiClubPaymentProduct(
    val id: String,
    val claimId: String? = null,
    val name: String,
    val groupName: String? = null,
    val mandatory: Boolean = false,
    val price: Long = 0L,
    val paid: Long = 0L,
)
