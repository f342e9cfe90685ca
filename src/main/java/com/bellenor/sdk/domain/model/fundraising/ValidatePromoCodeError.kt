/*
 * Serializable promo code validation error; usages cannot be null, unlike the other three fields.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.Serializable

@Serializable
data class ValidatePromoCodeError(
    val errorKey: String?,
    val message: String?,
    val errorCode: Int?,
    val usages: Int,
)
