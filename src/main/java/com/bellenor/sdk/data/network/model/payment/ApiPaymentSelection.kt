/*
 * Serializable payment selection holding a total price and an optional list of selected products.
 */
package com.bellenor.sdk.data.network.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class ApiPaymentSelection(
    val price: Long = 0L,
    val products: List<SelectedProduct>? = null,
) {
    /**
     * When decoded, a missing price becomes 0 and a missing q becomes 1.
     */
    @Serializable
    data class SelectedProduct(
        val id: String,
        val price: Long = 0L,
        val q: Int = 1,
    )
}
