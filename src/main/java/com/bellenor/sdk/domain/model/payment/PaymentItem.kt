/*
 * Holds one payment line item, which can be passed between Android components as a Parcel and
 * encoded with kotlinx.serialization.
 */
package com.bellenor.sdk.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentItem(
    val description: String,
    val category: String,
    val quantity: Int,
    val amount: Long,
    val options: String? = null
) : Parcelable
