/*
 * Holds a price and selected products, each defaulting to quantity one, transferable via Android
 * parcels or kotlinx serialization.
 */
package com.bellenor.sdk.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentSelection(
    val price: Long,
    val products: List<SelectedProduct> = emptyList(),
) : Parcelable {

    /**
     * Both annotations are needed so the product list can travel inside a parcelled or serialized
     * selection.
     */
    @Serializable
    @Parcelize
    data class SelectedProduct(
        val id: String,
        val price: Long,
        val quantity: Int = 1,
    ) : Parcelable
}
