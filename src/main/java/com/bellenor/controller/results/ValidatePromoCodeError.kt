/*
 * Describes a failed promo-code validation; every field but usages may be null.
 */
package com.bellenor.controller.results

import androidx.annotation.Keep

@Keep
data class ValidatePromoCodeError(
    val errorKey: String?,
    val message: String?,
    val errorCode: String?,
    val usages: Int
)
