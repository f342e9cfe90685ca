/*
 * Decodes one member's entry from a serialized payment reply and turns its free-text response into
 * a fixed response type.
 */
package com.bellenor.sdk.data.network.model.payment

import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import kotlinx.serialization.Serializable

/**
 * Only memberId is needed to decode; "PAID" maps to PAID, while null or an unknown value such as
 * "pending" gives UNANSWERED.
 */
@Serializable
data class ApiPaymentRespondent(
    val memberId: String,
    val response: String? = null,
    val totalPaid: Long = 0,
    val summary: ApiPaymentSelection? = null,
) {
    /** The response as a [PaymentResponseType], ignoring case. */
    val responseType get() =
        when (response?.lowercase()) {
            "paid" -> PaymentResponseType.PAID
            "declined" -> PaymentResponseType.DECLINED
            else -> PaymentResponseType.UNANSWERED
        }
}
