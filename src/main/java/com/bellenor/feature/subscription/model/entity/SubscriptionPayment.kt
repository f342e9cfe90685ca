package com.bellenor.feature.subscription.model.entity

import androidx.annotation.Keep
import com.bellenor.db.schema.type.PaymentType
import com.bellenor.db.schema.type.SubscriptionPaymentStatus
import java.io.Serializable

/**
 * Subscription Payment object
 */
@Keep
data class SubscriptionPayment(
    var gid: String?,
    var simpleGid: String?,
    var provider: String?,
    var currency: String?,
    var countryCode: String?,
    var total: Long?,
    var payerName: String?,
    val behalfOfName: String?,
    val behalfOfProfileId: String?,
    val timestamp: String,
    var statementDescription: String?,
    var paymentSource: String?,
    var instalmentNumber: Int,
    var numInstalments: Int,
    var status: SubscriptionPaymentStatus?,
    var paymentType: PaymentType?
) : Serializable
