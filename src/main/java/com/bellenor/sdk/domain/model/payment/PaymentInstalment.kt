/*
 * Models one payment instalment, with its status, amounts, due and paid dates, an optional receipt
 * and its items. Two checks compare the due date with the system clock: one asks whether it is
 * strictly earlier than now, the other whether both fall on the same date through toLocalDate.
 */
package com.bellenor.sdk.domain.model.payment

import com.bellenor.sdk.util.time.toLocalDate
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * A domain model representing an instalment.
 */
data class PaymentInstalment(
    val id: String,
    val status: Status,
    val total: Long,
    val originalPrice: Long,
    val dueDate: Instant,
    val paidDate: Instant? = null,
    val receipt: Receipt? = null,
    val items: List<PaymentItem> = emptyList(),
) {

    /**
     * Only the receipt is serializable, and its timestamp is written as an ISO-8601 string. Fields
     * with defaults may be absent when decoding; numInstalments then becomes 0.
     */
    @Serializable
    data class Receipt(
        val id: String,
        val simpleId: String,
        val provider: String,
        val currency: String,
        val countryCode: String,
        @Serializable(with = InstantIso8601Serializer::class)
        val timestamp: Instant,
        val total: Long,
        val numInstalments: Int = 0,
        val instalmentNumber: Int? = null,
        val payerName: String? = null,
        val behalfOfName: String? = null,
        val behalfOfProfileId: String? = null,
        val statementDescription: String? = null,
        val paymentSource: String? = null,
    )

    /**
     * Neither date check below reads this status, so a PAID instalment with a past due date still
     * counts as overdue.
     */
    enum class Status {
        SCHEDULED,
        PAID,
        EXEMPT,
        FAILED,
        CANCELLED,
    }

    /**
     * Returns true if this instalment is overdue.
     */
    fun isOverDue(): Boolean = dueDate < Clock.System.now()

    /**
     * Returns true if the due date of this instalment falls on today's local date.
     */
    fun isOverdueToday(): Boolean = dueDate.toLocalDate() == Clock.System.now().toLocalDate()
}
