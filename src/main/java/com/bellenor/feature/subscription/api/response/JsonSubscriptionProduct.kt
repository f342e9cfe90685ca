/*
 * Holds one subscription product decoded with kotlinx.serialization, where absent fields fall back
 * to their defaults, and turns it into a SubscriptionProductEntity bound to the given
 * subscriptionGid.
 */
package com.bellenor.feature.subscription.api.response

import androidx.annotation.Keep
import com.bellenor.feature.subscription.model.entity.SubscriptionProductEntity
import kotlinx.serialization.Serializable

/**
 * toEntity passes its arguments by position, subscriptionGid first and then the four fields in
 * declaration order, so any reordering here must match the SubscriptionProductEntity constructor.
 */
@Serializable
@Keep
data class JsonSubscriptionProduct(
    /**
     * Subscription product description
     */
    var description: String = "",

    var options: String? = null,

    /**
     * Product quantity
     */
    var quantity: Int = 0,

    /**
     * Product amount
     */
    var amount: Long = 0L,
) {
    /**
     * Server model to persistence layer model
     */
    fun toEntity(subscriptionGid: String) = SubscriptionProductEntity(
        subscriptionGid,
        this.description,
        this.options,
        this.quantity,
        this.amount,
    )
}
