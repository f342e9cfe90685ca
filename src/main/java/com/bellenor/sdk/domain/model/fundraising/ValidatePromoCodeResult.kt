/*
 * Serializable promo code validation result whose five fields all accept null.
 */
package com.bellenor.sdk.domain.model.fundraising

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidatePromoCodeResult(
    val code: String?,
    val description: String?,
    @SerialName("colour") val color: String?,
    val image: String?,
    val currency: String?,
)
