/*
 * Describes a payment product as a Parcelable value; when not given, maxQuantity is 1 and deleted
 * is false.
 */
package com.bellenor.sdk.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentProduct(
    val id: String,
    val name: String,
    val price: Long,
    val total: Long,
    val maxQuantity: Int = 1,
    val deleted: Boolean = false
) : Parcelable
