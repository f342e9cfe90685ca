/*
 * Holds one subscription receipt as decoded from JSON by kotlinx.serialization and turns it into
 * the SubscriptionReceipt entity. Fields left out of the JSON take their defaults, and status
 * stays a raw string until toEntity parses it.
 */
package com.bellenor.feature.subscription.api.response

import androidx.annotation.Keep
import com.bellenor.db.schema.type.SubscriptionPaymentStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionReceipt
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class JsonSubscriptionReceipt(
    val id: String,
    val simpleId: String,
    val payoutProvider: String,
    val currency: String,
    val countryCode: String,
    val status: String,
    val timestamp: String,
    val statementDescription: String = "",
    val payerName: String = "",
    val behalfOfName: String? = null,
    val behalfOfProfileId: String? = null,
    val paymentSource: String? = null,
    val total: Long = 0,
    val instalmentNumber: Int = 0,
    val numInstalments: Int = 0
){
    fun toEntity(): SubscriptionReceipt {
        // Arguments are positional, so they must follow the SubscriptionReceipt constructor's
        // order. Total goes right after countryCode, not in this class's field order.
        return SubscriptionReceipt(
            id,
            simpleId,
            payoutProvider,
            currency,
            countryCode,
            total,
            payerName,
            behalfOfName,
            behalfOfProfileId,
            timestamp,
            statementDescription,
            paymentSource,
            instalmentNumber,
            numInstalments,
            SubscriptionPaymentStatus.fromProtocolString(status)
        )
    }
}
