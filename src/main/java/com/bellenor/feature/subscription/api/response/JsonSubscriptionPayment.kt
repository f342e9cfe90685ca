/*
 * Converts a subscription payment received from the API into the SubscriptionPayment entity.
 * kotlinx.serialization decodes the JSON into this class, and optional fields that are absent take
 * their declared defaults. toEntity then renames the id and provider fields, converts the status
 * and payment-type strings to enums, and infers a payment type when none was sent.
 */
package com.bellenor.feature.subscription.api.response

import androidx.annotation.Keep
import com.bellenor.db.schema.type.PaymentType
import com.bellenor.db.schema.type.SubscriptionPaymentStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionPayment
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class JsonSubscriptionPayment(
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
    val numInstalments: Int = 0,
    val paymentType: String? = null,
) {
    /**
     * Values are copied across unchanged except for the renamed fields and the two enum lookups.
     */
    fun toEntity() = SubscriptionPayment(
        gid = id,
        simpleGid = simpleId,
        provider = payoutProvider,
        currency = currency,
        countryCode = countryCode,
        total = total,
        payerName = payerName,
        behalfOfName = behalfOfName,
        behalfOfProfileId = behalfOfProfileId,
        timestamp = timestamp,
        statementDescription = statementDescription,
        paymentSource = paymentSource,
        instalmentNumber = instalmentNumber,
        numInstalments = numInstalments,
        status = SubscriptionPaymentStatus.fromProtocolString(status),
        paymentType = if (!paymentType.isNullOrEmpty()) {
            // A non-empty paymentType string wins even if numInstalments points the other way.
            PaymentType.fromProtocolString(paymentType)
        } else {
            // Without a paymentType, the instalment count decides: numInstalments = 3 gives
            // INSTALMENT, while the default 0 or any negative count gives SUBSCRIPTION.
            if (numInstalments > 0) {
                PaymentType.INSTALMENT
            } else {
                PaymentType.SUBSCRIPTION
            }
        },
    )
}
