/*
 * Describes a validated promo code; every field may be null.
 */
package com.bellenor.controller.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidatePromoCodeResult(
    val code: String?,
    val description: String?,
    @field:SerializedName("colour") val color: String?,
    val image: String?,
    val currency: String?
)
