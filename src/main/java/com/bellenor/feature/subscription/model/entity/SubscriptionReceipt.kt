package com.bellenor.feature.subscription.model.entity

import androidx.annotation.Keep
import com.bellenor.db.schema.type.SubscriptionPaymentStatus
import java.io.Serializable

/**
 * Entity to display a subscription receipt.
 *
 * @property gid the global ID
 * @property simpleGid the simple ID
 * @property provider the payment provider code
 * @property currency the currency code
 * @property countryCode the country code
 * @property total the total price
 * @property payerName the payer's name
 * @property behalfOfName only specified if someone pays on behalf of another user
 * @property behalfOfProfileId only specified if someone pays on behalf of another user
 * @property timestamp the timestamp
 * @property statementDescription the optional statement description
 * @property paymentSource the optional payment source description
 * @property instalmentNumber the instalment number this receipt relates to, i.e. 1 of N
 * @property numInstalments the number of instalments for this receipt, i.e. X of 3
 * @property status the status of the receipt
 */
@Keep
data class SubscriptionReceipt(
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
) : Serializable
